/*
 * Tracks each transaction ID's state in a concurrent map so that a call carrying that ID runs only
 * once until confirmTID forgets it. checkTID admits a new or rolled-back ID. commit and rollback
 * record the outcome, and confirmTID removes the entry.
 */
package org.zentania.jcoserver;

import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerTIDHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyTIDHandler implements JCoServerTIDHandler {

	private enum TIDState {
		RUNNING, COMMITTED, ROLLED_BACK
	}

	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * A missing key means never seen or already confirmed, and checkTID treats both the same way.
	 */
	private final Map<String, TIDState> states = new ConcurrentHashMap<>();

	public boolean checkTID(JCoServerContext serverCtx, String tid) {
		// A new TID, or one whose run was rolled back, may run; a running or committed one not.
		boolean run = states.putIfAbsent(tid, TIDState.RUNNING) == null
				|| states.replace(tid, TIDState.ROLLED_BACK, TIDState.RUNNING);
		log.info("checkTID [{}] in session [{}]: {}", tid, serverCtx.getSessionID(), run ? "run" : "already known");
		return run;
	}

	public void commit(JCoServerContext serverCtx, String tid) {
		log.info("commit TID [{}]", tid);
		// put overwrites any held state, and it also adds an entry for an ID that checkTID never
		// saw.
		states.put(tid, TIDState.COMMITTED);
	}

	public void rollback(JCoServerContext serverCtx, String tid) {
		log.info("rollback TID [{}]", tid);
		states.put(tid, TIDState.ROLLED_BACK);
	}

	public void confirmTID(JCoServerContext serverCtx, String tid) {
		log.info("confirmTID [{}]", tid);
		states.remove(tid);
	}
}
