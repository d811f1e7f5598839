/*
 * Writes objects with Java serialisation into files under App.get()'s files folder, through one
 * shared instance.
 */
package com.zalralor.helpers;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**
 * Objects serialised into the app's files folder.
 */
public class FileSystemAccessor {
	final static String TAG = FileSystemAccessor.class.getName();
	private static FileSystemAccessor instance = new FileSystemAccessor();

	public static FileSystemAccessor get() {
		return instance;
	}

	/**
	 * Replaces any earlier file of that name. Any exception, such as an object that is not
	 * Serializable, is logged and reported as false.
	 */
	public boolean putObjectToFile(String name, Object o) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(App.get().getFilesDir(), name)));
			try {
				out.writeObject(o);
			}
			finally {
				out.close();
			}
			return true;
		}
		catch (Exception e) {
			Log.e(TAG, Strings.build("Could not write ", name), e);
			return false;
		}
	}
}
