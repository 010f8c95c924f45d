/*
 * Hands a ParseResult to its receiver through a single onComplete call.
 */
package com;

public interface ResultCallback {
    void onComplete(ParseResult result);
}
