// Stand-in for AndEngine: a colour; the project only names the type.
package org.andengine.util.color;

public class Color {
}
