/*
 * Logs an Error that the JCo server reports as one multi-line error entry, naming the server's
 * repository destination and program ID along with the session ID and TID from the call context.
 */
package org.zentania.jcoserver.listener;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerContextInfo;
import com.sap.conn.jco.server.JCoServerErrorListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyServerErrorListener implements JCoServerErrorListener {

	private final Logger log = LoggerFactory.getLogger(getClass());

	public void serverErrorOccurred(JCoServer server, String connectionID, JCoServerContextInfo ctx, Error error) {
		log.error("\nJCoServer: {}\nProgramID: {}\nSessionID: {}\nTID: {}\n{}",
				server.getRepositoryDestination(),
				server.getProgramID(),
				ctx.getSessionID(),
				ctx.getTID(),
				error);
	}

}
