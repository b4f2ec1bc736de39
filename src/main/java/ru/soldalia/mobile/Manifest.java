package ru.soldalia.mobile;

/**
 * Runtime constants of the application manifest.
 */
public final class Manifest
{
	/**
	 * Constants for the package permissions declared in the application manifest.
	 */
	public static final class permission
	{
		/** Permission to enable C2D messaging */
		public static final String C2D_MESSAGE = "ru.soldalia.mobile.permission.C2D_MESSAGE";
	}
}
