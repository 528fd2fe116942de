/*
 * Writes a FileModel's text as UTF-8 into a file named after the model under getFilesDir(), and
 * reads such a file back into a new FileModel. IO errors are swallowed: a failed write leaves
 * nothing behind it, and a failed read yields empty data. close runs in both paths and ignores its
 * own failure.
 */
package code.life;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves and loads practice files in getFilesDir(), the folder that PracActivity lists.
 */
public class FileHelper {
	
	public static void writeToFile(FileModel model, Context ct){
		OutputStream output = null;
		try {
			// FileOutputStream without append replaces any existing file with the same name.
			output = new FileOutputStream(new File(ct.getFilesDir(), model.getFileName()));
			output.write(model.getData().getBytes("UTF-8"));
		} catch (IOException e) {
			
		} finally {
			close(output);
		}
	}
	
	/**
	 * The whole file, line breaks kept; a file that can't be read gives empty text.
	 */
	public static FileModel readFromFile(Context ct, String fileName){
		FileModel model = new FileModel();
		model.setFileName(fileName);
		InputStream input = null;
		try {
			File file = new File(ct.getFilesDir(), fileName);
			// The buffer is sized to the file's length when it is opened. If fewer bytes arrive,
			// only the bytes actually read are decoded.
			byte[] bytes = new byte[(int) file.length()];
			input = new FileInputStream(file);
			int read = 0;
			while (read < bytes.length) {
				// read may return fewer bytes than asked for, so the loop keeps going until the
				// buffer is full or the stream returns -1.
				int n = input.read(bytes, read, bytes.length - read);
				if (n < 0) break;
				read += n;
			}
			model.setData(new String(bytes, 0, read, "UTF-8"));
		} catch (IOException e) {
			model.setData("");
		} finally {
			close(input);
		}
		return model;
	}
	
	private static void close(java.io.Closeable stream){
		// The stream is null when opening failed, so there is nothing to close.
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				
			}
		}
	}
}
