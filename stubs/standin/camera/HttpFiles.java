/*
 * Stand-in for the Wi-Fi camera's web server (part of the camera stand-in, see Camera): HTTP on
 * port 80 of the camera's address. "/?custom=1..." and "/:sda1:.xml:Sub" give the XML list of the
 * camera's files (with "latest=n", its n newest), "/?CHKPWDONLY=1..." the result of checking the
 * given password, a file's path the file itself, and the path with ".delete.chipsipcmd" (the 122
 * camera's delete URL) deletes the file.
 */
package standin.camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HttpFiles
{
	static final int PORT = 80;
	static final String DELETE = ".delete.chipsipcmd";
	static final Pattern LATEST = Pattern.compile("&latest=(\\d+)&");

	private final Camera camera;
	private final HttpServer server;

	HttpFiles(Camera camera) throws IOException
	{
		this.camera = camera;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(camera.address), PORT), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	void stop()
	{
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException
	{
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getRawQuery();
		query = (query == null) ? "" : "&" + query + "&";
		byte[] body;
		String type = "text/xml";
		if (query.contains("&CHKPWDONLY=1&"))
			body = check(query).getBytes("UTF-8");
		else if (("/".equals(path) && query.contains("&custom=1&")) || "/:sda1:.xml:Sub".equals(path))
			body = list(query).getBytes("UTF-8");
		else if (path.endsWith(DELETE))
			body = delete(path.substring(0, path.length() - DELETE.length()));
		else
		{
			Camera.CameraFile f = camera.file(path);
			body = (f == null) ? null : f.data;
			type = "application/octet-stream";
		}
		if (body == null)
		{
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private String check(String query)
	{
		boolean ok = query.contains("&pwd=" + camera.httpPassword + "&");
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<CHKPWD><RESULT>" + (ok ? "OK" : "FAIL") + "</RESULT></CHKPWD>\n";
	}

	/* every file, or with "latest=n" the n newest (the list keeps them oldest first) */
	private String list(String query)
	{
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<FILELIST>\n");
		Matcher latest = LATEST.matcher(query);
		int n = latest.find() ? Integer.parseInt(latest.group(1)) : 0;
		synchronized (camera)
		{
			int size = camera.files.size();
			List<Camera.CameraFile> files = camera.files.subList((n > 0) ? Math.max(0, size - n) : 0, size);
			for (Camera.CameraFile f : files)
				sb.append("<FILE><PATH>").append(f.path).append("</PATH><SIZE>").append(f.data.length)
					.append("</SIZE><TIME>").append(f.time).append("</TIME></FILE>\n");
		}
		return sb.append("</FILELIST>\n").toString();
	}

	/* deletes the file through the camera's own delete; null (404) when the camera holds no such file or refuses */
	private byte[] delete(String path)
	{
		synchronized (camera)
		{
			Camera.CameraFile f = camera.file(path);
			if (f == null || camera.deleteFiles(new int[] {camera.files.indexOf(f)}) != Camera.OK)
				return null;
		}
		return new byte[0];
	}
}
