package com.zalralor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
 * serves the files of a folder (the feeds and images) and answers any other GET, such as the
 * tracking calls, with 204. It prints every request it gets and keeps their paths and queries.
 * Run it with: java com.zalralor.stubs.Backend FOLDER [PORT]
 */
public class Backend {
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private static HttpServer server;

	public static void start(final File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String request = exchange.getRequestURI().toString();
				System.out.println("backend: GET " + request);
				requests.add(request);
				File file = new File(folder, exchange.getRequestURI().getPath());
				if (file.isFile() && !request.contains("..")) {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				}
				else {
					exchange.sendResponseHeaders(204, -1);
				}
				exchange.close();
			}
		});
		server.start();
	}

	public static void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
	}
}
