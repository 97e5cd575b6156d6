// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco;

import java.util.HashMap;
import java.util.Map;

public class JCoCustomRepository {

	private final Map<String, JCoFunctionTemplate> templates = new HashMap<>();
	private JCoDestination destination;

	public void addFunctionTemplateToCache(JCoFunctionTemplate template) {
		templates.put(template.getName(), template);
	}

	public void setDestination(JCoDestination destination) {
		this.destination = destination;
	}

	public JCoFunctionTemplate getFunctionTemplate(String name) throws JCoException {
		JCoFunctionTemplate template = templates.get(name);
		if (template == null && destination != null) {
			template = destination.getFunctionTemplate(name);
		}
		if (template == null) {
			throw new JCoException("function " + name + " is unknown");
		}
		return template;
	}
}
