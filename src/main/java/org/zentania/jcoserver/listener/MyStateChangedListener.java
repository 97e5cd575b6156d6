/*
 * Logs each server state change it is notified of at info level, pairing the old and new states
 * with the server's repository destination and program ID so that transitions can be followed per
 * server.
 */
package org.zentania.jcoserver.listener;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerState;
import com.sap.conn.jco.server.JCoServerStateChangedListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyStateChangedListener implements JCoServerStateChangedListener {

	private final Logger log = LoggerFactory.getLogger(getClass());

	public void serverStateChangeOccurred(JCoServer server, JCoServerState oldState, JCoServerState newState) {		
		log.info("Server[{}] state changed from [{}] to [{}] on server with program id [{}]",
				server.getRepositoryDestination(),
				oldState.toString(),
				newState.toString() ,
				server.getProgramID());
	}

}
