/*
 * Holds one shared static list of entries and a capacity starting at 16.
 */
package app.launcher;

import java.util.ArrayList;

public abstract class Registry {
	public static ArrayList<?> entries = new ArrayList<>();
	public static int capacity = 16;
}
