/*
 * Declares SynthesizedMarker, an empty public class with no members.
 */
package com.zaltavik.utils;

public class SynthesizedMarker {
}
