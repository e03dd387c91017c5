/*
 * Stand-in for the Wi-Fi camera's web server (part of the camera stand-in, see Camera): HTTP on
 * port 80 of the camera's address. "/?custom=1..." and "/:sda1:.xml:Sub" give the XML list of the
 * camera's files, "/?CHKPWDONLY=1..." the result of checking the given password, and a file's
 * path the file itself.
 */
package standin.camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

class HttpFiles
{
	static final int PORT = 80;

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
			body = list().getBytes("UTF-8");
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

	private String list()
	{
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<FILELIST>\n");
		synchronized (camera)
		{
			for (Camera.CameraFile f : camera.files)
				sb.append("<FILE><PATH>").append(f.path).append("</PATH><SIZE>").append(f.data.length)
					.append("</SIZE><TIME>").append(f.time).append("</TIME></FILE>\n");
		}
		return sb.append("</FILELIST>\n").toString();
	}
}
