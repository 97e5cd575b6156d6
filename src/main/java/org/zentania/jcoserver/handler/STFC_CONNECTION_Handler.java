/*
 * Answers the STFC_CONNECTION test call with fixed export values. It reads no import parameters
 * and keeps no state, so every call returns the same two strings.
 */
package org.zentania.jcoserver.handler;

import com.sap.conn.jco.AbapClassException;
import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerFunctionHandler;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class STFC_CONNECTION_Handler implements JCoServerFunctionHandler {

	private final Logger log = LoggerFactory
			.getLogger(getClass());

	public void handleRequest(JCoServerContext serverCtx, JCoFunction function) throws AbapException, AbapClassException {
		log.debug("STFC_CONNECTION call at {}", new Date());
		// ECHOTEXT is filled with this handler's class name, not with any text the caller sent.
		function.getExportParameterList().setValue("ECHOTEXT", this.getClass().getName());
		function.getExportParameterList().setValue("RESPTEXT", "Hello World !");
    }

}
