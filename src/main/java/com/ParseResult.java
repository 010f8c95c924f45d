package com;

/** The outcome handed to a ResultCallback. */
public class ParseResult {
}
