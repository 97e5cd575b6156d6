/*
 * Starts one JCo RFC server for each DestinationType, then attaches two function handlers to the
 * DEV server. registerDataProvider registers a single MyDataProvider for destination and server
 * settings. It gives each server its own FunctionHandlerFactory, listeners and a TID handler, then
 * starts it. main calls registerDataProvider twice; only the first call acts. It then looks up the
 * DEV server and registers handlers for JCO_SET_TRACE, which needs a custom repository, and for
 * STFC_CONNECTION. getServer turns JCo lookup errors into unchecked exceptions.
 */
package org.zentania.jcoserver;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoCustomRepository;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoRuntimeException;
import com.sap.conn.jco.ext.Environment;
import com.sap.conn.jco.server.DefaultServerHandlerFactory;
import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerFactory;
import com.sap.conn.jco.server.JCoServerFunctionHandler;

import java.io.IOException;

import org.zentania.jcoserver.destination.DestinationType;
import org.zentania.jcoserver.destination.MyDataProvider;
import org.zentania.jcoserver.handler.JCO_SET_TRACE_Handler;
import org.zentania.jcoserver.handler.STFC_CONNECTION_Handler;
import org.zentania.jcoserver.listener.MyServerErrorListener;
import org.zentania.jcoserver.listener.MyServerExceptionListener;
import org.zentania.jcoserver.listener.MyStateChangedListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main2 {

    private static final Logger log = LoggerFactory.getLogger(Main2.class);

    /**
     * Chooses which started server receives the handlers; its enum name is the server name given
     * to JCoServerFactory.
     */
    private static final DestinationType DESTINATION_TYPE = DestinationType.DEV;

    public static void main(String[] args) throws Exception {

        registerDataProvider();
        // Returns at once from the guard, because the first call has already registered the
        // destination provider; no second set of servers is started.
        registerDataProvider();

        // The register methods below cast the factory installed by registerDataProvider, so this
        // must follow that call.
        JCoServer server = getServer(DESTINATION_TYPE);
        registerSetTraceHandler(server);
        registerStfcConnectionHandler(server);

        System.out.println("The program can be stoped using <ctrl>+<c>");
	}

	/**
	 * Registers the handler for remote function calls of STFC_CONNECTION on the server's call handler factory.
	 */
	private static void registerStfcConnectionHandler(JCoServer server) {
		JCoServerFunctionHandler stfcConnectionHandler = new STFC_CONNECTION_Handler();
		// The cast holds only if registerDataProvider installed a FunctionHandlerFactory on this
		// server; otherwise ClassCastException is thrown.
		DefaultServerHandlerFactory.FunctionHandlerFactory factory = (DefaultServerHandlerFactory.FunctionHandlerFactory) server.getCallHandlerFactory();

		// register handlers
		factory.registerHandler("STFC_CONNECTION", stfcConnectionHandler);
	}

    private static void registerSetTraceHandler(JCoServer server) throws JCoRuntimeException, JCoException {
        // Builds a local repository whose JCO_SET_TRACE template is defined in code.
        JCoCustomRepository cR = JCo.createCustomRepository("MyCustomRepository");
        JCoListMetaData impList = JCo.createListMetaData("IMPORTS");
        // Declares the TRACE_LEVEL and TRACE_PATH import parameters that calls to JCO_SET_TRACE
        // may carry.
        impList.add("TRACE_LEVEL", 6, 1, 2, 0, null, null,
                2, null, null);
        impList.add("TRACE_PATH", 29, 8, 8, 0, null, null,
                2, null, null);
        // Locks the list so the metadata cannot change once the template shares it.
        impList.lock();
        JCoFunctionTemplate fT = JCo.createFunctionTemplate("JCO_SET_TRACE", impList, null, null, null, null);
        cR.addFunctionTemplateToCache(fT);
        String repDest = server.getRepositoryDestination();
        // Binds the repository to the server's own repository destination, so metadata not cached
        // here can still be resolved there.
        cR.setDestination(JCoDestinationManager.getDestination(repDest));
        server.setRepository(cR);
        JCoServerFunctionHandler setTraceHandler = new JCO_SET_TRACE_Handler();
        DefaultServerHandlerFactory.FunctionHandlerFactory factory = (DefaultServerHandlerFactory.FunctionHandlerFactory) server.getCallHandlerFactory();
        // Registering under the template's name keeps the handler key equal to the repository's
        // function name.
        factory.registerHandler(fT.getName(), setTraceHandler);
    }

	public static void registerDataProvider() throws IOException, JCoException {
		// Makes repeated calls no-ops, but this also skips creating and starting servers whenever
		// any destination provider is already present.
		if (Environment.isDestinationDataProviderRegistered()) {
			return;
		}
		MyDataProvider dataProvider = new MyDataProvider();
		log.info("========注册SAP DESTINATION========");
		Environment.registerDestinationDataProvider(dataProvider);

		log.info("========注册SAP SERVER========");
		// The same MyDataProvider instance answers both destination and server property lookups.
		Environment.registerServerDataProvider(dataProvider);

		// Each constant's name is used as a server name, so the provider must supply properties
		// for every name; with two constants, two servers are configured and started.
		for (DestinationType type : DestinationType.values()) {
            log.info("========启动SAP SERVER {}========", type.name());
			JCoServer server = getServer(type);
			// A fresh factory per server keeps handler registrations separate between servers.
			DefaultServerHandlerFactory.FunctionHandlerFactory factory = new DefaultServerHandlerFactory.FunctionHandlerFactory();
			server.setCallHandlerFactory(factory);
			server.addServerStateChangedListener(new MyStateChangedListener());
			server.addServerErrorListener(new MyServerErrorListener());
			server.addServerExceptionListener(new MyServerExceptionListener());
			MyTIDHandler tidHandler = new MyTIDHandler();
			server.setTIDHandler(tidHandler);
			// Started only after the factory, listeners and TID handler are attached; a failure in
			// a later iteration leaves earlier servers running.
			server.start();
		}
	}

    /**
     * Logs and rethrows the checked JCoException as a RuntimeException with message "ERROR.SAP",
     * so callers need no catch and the server loop stops at the first failing name.
     */
    private static JCoServer getServer(DestinationType type) {
        try {
            return JCoServerFactory.getServer(type.name());
        } catch (JCoException e) {
            log.error("获取SAP SERVER出错", e);
            throw new RuntimeException("ERROR.SAP", e);
        }
    }
}
