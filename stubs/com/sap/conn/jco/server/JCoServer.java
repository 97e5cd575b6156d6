// Stand-in for SAP JCo: takes the SAP system's calls as text lines on gwhost:gwserv instead of registering at a gateway.
package com.sap.conn.jco.server;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoCustomRepository;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class JCoServer {

	private final String gatewayHost;
	private final int gatewayService;
	private final String programID;
	private final String repositoryDestination;
	private final List<JCoServerStateChangedListener> stateChangedListeners = new ArrayList<>();
	private final List<JCoServerErrorListener> errorListeners = new ArrayList<>();
	private final List<JCoServerExceptionListener> exceptionListeners = new ArrayList<>();
	private JCoServerFunctionHandlerFactory callHandlerFactory;
	private JCoServerTIDHandler tidHandler;
	private JCoCustomRepository repository;
	private ServerSocket serverSocket;

	JCoServer(Properties settings) {
		gatewayHost = settings.getProperty("jco.server.gwhost");
		// gwserv must be a port number here; JCo also accepts a service name such as sapgw00.
		gatewayService = Integer.parseInt(settings.getProperty("jco.server.gwserv"));
		programID = settings.getProperty("jco.server.progid");
		repositoryDestination = settings.getProperty("jco.server.repository_destination");
	}

	public String getProgramID() {
		return programID;
	}

	public String getRepositoryDestination() {
		return repositoryDestination;
	}

	public void setRepository(JCoCustomRepository repository) {
		this.repository = repository;
	}

	public JCoServerFunctionHandlerFactory getCallHandlerFactory() {
		return callHandlerFactory;
	}

	public void setCallHandlerFactory(JCoServerFunctionHandlerFactory callHandlerFactory) {
		this.callHandlerFactory = callHandlerFactory;
	}

	public void setTIDHandler(JCoServerTIDHandler tidHandler) {
		this.tidHandler = tidHandler;
	}

	public void addServerStateChangedListener(JCoServerStateChangedListener listener) {
		stateChangedListeners.add(listener);
	}

	public void addServerErrorListener(JCoServerErrorListener listener) {
		errorListeners.add(listener);
	}

	public void addServerExceptionListener(JCoServerExceptionListener listener) {
		exceptionListeners.add(listener);
	}

	public void start() throws IOException {
		changeState(JCoServerState.STOPPED, JCoServerState.STARTED);
		serverSocket = new ServerSocket(gatewayService, 50, InetAddress.getByName(gatewayHost));
		changeState(JCoServerState.STARTED, JCoServerState.ALIVE);
		new Thread(this::listen, "JCoServer " + programID).start();
	}

	private void changeState(JCoServerState oldState, JCoServerState newState) {
		stateChangedListeners.forEach(l -> l.serverStateChangeOccurred(this, oldState, newState));
	}

	private void listen() {
		// Serves one connection at a time with one call each, whereas JCo serves several
		// connections in parallel, as jco.server.connection_count sets.
		for (int connection = 1; !serverSocket.isClosed(); connection++) {
			try (Socket socket = serverSocket.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
					PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8)) {
				String line = in.readLine();
				try {
					JCo.trace(line);
					call(line.trim().split("\\s+"), String.valueOf(connection), out);
				} catch (Exception e) {
					out.println("ERROR " + e.getMessage());
				}
			} catch (IOException e) {
				// the caller hung up; the next call is taken
			}
		}
	}

	// One call: [TID=<tid>] FUNCTION [NAME=VALUE ...]
	private void call(String[] words, String connectionID, PrintWriter out) throws JCoException {
		String tid = words[0].startsWith("TID=") ? words[0].substring(4) : null;
		int first = tid == null ? 0 : 1;
		JCoServerContext ctx = new JCoServerContext(UUID.randomUUID().toString(), tid);
		if (tid != null && words.length == 1) {
			tidHandler.confirmTID(ctx, tid);
			out.println("OK");
			return;
		}
		JCoFunction function = repository.getFunctionTemplate(words[first]).getFunction();
		for (int i = first + 1; i < words.length; i++) {
			String[] field = words[i].split("=", 2);
			function.getImportParameterList().setValue(field[0], field.length > 1 ? field[1] : "");
		}
		JCoServerFunctionHandler handler = callHandlerFactory.getCallHandler(ctx, words[first]);
		if (handler == null) {
			throw new JCoException("no handler for " + words[first]);
		}
		if (tid == null || tidHandler.checkTID(ctx, tid)) {
			try {
				handler.handleRequest(ctx, function);
			} catch (Exception e) {
				exceptionListeners.forEach(l -> l.serverExceptionOccurred(this, connectionID, ctx, e));
				throw failed(ctx, e);
			} catch (Error e) {
				errorListeners.forEach(l -> l.serverErrorOccurred(this, connectionID, ctx, e));
				throw failed(ctx, e);
			}
			if (tid != null) {
				tidHandler.commit(ctx, tid);
			}
			for (Map.Entry<String, String> value : function.getExportParameterList().getValues().entrySet()) {
				out.println(value.getKey() + "=" + value.getValue());
			}
		}
		out.println("OK");
	}

	private JCoException failed(JCoServerContext ctx, Throwable e) {
		if (ctx.getTID() != null) {
			tidHandler.rollback(ctx, ctx.getTID());
		}
		return new JCoException(e.toString());
	}
}
