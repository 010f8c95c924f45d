// Stand-in for the colour-picker library's swatch shapes: only the circle is used.
package com;

public class ColorShape {
    public enum Type { CIRCLE }
}
