/*
 * Handles the JCO_SET_TRACE call. It reads a trace level and an optional path from the import
 * parameters, refuses any path outside the process's working directory, and then passes both to
 * JCo's trace settings.
 */
package org.zentania.jcoserver.handler;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerFunctionHandler;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JCO_SET_TRACE_Handler implements JCoServerFunctionHandler {

	private final Logger log = LoggerFactory
			.getLogger(getClass());

	public void handleRequest(JCoServerContext serverCtx, JCoFunction function) {
		final int level = function.getImportParameterList().getInt("TRACE_LEVEL");
		final String path = function.getImportParameterList().getString("TRACE_PATH");
		log.debug(">>> SetTrace invoked with {}{}", level, path != null ? ", " + path : "");
		final Path folder = Paths.get("").toAbsolutePath();
		// A null path skips this check. For example, with a working directory of /srv, the path
		// "../tmp" normalizes to /tmp, which is not under /srv, so the call throws before the
		// trace is changed.
		if (path != null && !folder.resolve(path).normalize().startsWith(folder)) {
			throw new IllegalArgumentException("TRACE_PATH " + path + " is outside " + folder);
		}
		JCo.setTrace(level, path);
    }

}
