package workout.impossible.impossibleabs.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileOperation {

	/**
	 * Saves what the address serves in the given folder, under the last segment of the address's
	 * path.
	 *
	 * @return the name of the saved file
	 */
	public static String downLoadFile(String url, String dirPath) throws IOException {
		URL fileUrl = new URL(url);
		String path = fileUrl.getPath();
		// The query is not part of the name. For example, "/files/share.jpg?x=1" saves as
		// share.jpg. A file of the same name is overwritten.
		String fileName = path.substring(path.lastIndexOf('/') + 1);
		HttpURLConnection connection = (HttpURLConnection) fileUrl.openConnection();
		try {
			InputStream input = connection.getInputStream();
			OutputStream output = new FileOutputStream(new File(dirPath, fileName));
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream, which stops the loop.
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.close();
			input.close();
		} finally {
			// The connection is released even when reading or writing fails.
			connection.disconnect();
		}
		return fileName;
	}
}
