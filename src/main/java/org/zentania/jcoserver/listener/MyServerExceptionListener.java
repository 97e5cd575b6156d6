/*
 * Logs an Exception that the JCo server reports as one multi-line error entry, giving the
 * repository destination, the program ID, and the call context's session ID and TID before the
 * exception itself.
 */
package org.zentania.jcoserver.listener;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerContextInfo;
import com.sap.conn.jco.server.JCoServerExceptionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyServerExceptionListener implements JCoServerExceptionListener {

	private final Logger log = LoggerFactory.getLogger(getClass());

	public void serverExceptionOccurred(JCoServer server,
			String connectionID, JCoServerContextInfo ctx, Exception e) {
		log.error("\nJCoServer: {}\nProgramID: {}\nSessionID: {}\nTID: {}\n{}",
				server.getRepositoryDestination(),
				server.getProgramID(),
				ctx.getSessionID(),
				ctx.getTID(),
				e);
	}

}
