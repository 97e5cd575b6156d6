// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

public interface JCoServerTIDHandler {

	boolean checkTID(JCoServerContext serverCtx, String tid);

	void commit(JCoServerContext serverCtx, String tid);

	void rollback(JCoServerContext serverCtx, String tid);

	void confirmTID(JCoServerContext serverCtx, String tid);
}
