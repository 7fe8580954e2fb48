// Stand-in for AndEngine: a text's horizontal alignment.
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
