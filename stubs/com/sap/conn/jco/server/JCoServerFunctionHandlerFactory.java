// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

public interface JCoServerFunctionHandlerFactory {

	JCoServerFunctionHandler getCallHandler(JCoServerContext serverCtx, String functionName);
}
