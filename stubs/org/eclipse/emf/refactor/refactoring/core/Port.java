/*
 * Stand-in for EMF Refactor's Port (the host framework inside Eclipse, served by no registry):
 * only the members this project calls.
 */
package org.eclipse.emf.refactor.refactoring.core;

/**
 * A named, typed value that a refactoring's data management hands to its change. The value is
 * not checked against the type: the wizard pages store null or "unspecified" when nothing is
 * chosen.
 */
public class Port {

	private final String name;
	private final Class<?> type;
	private Object value;

	public Port(String name, Class<?> type) {
		this(name, type, null);
	}

	public Port(String name, Class<?> type, Object value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Class<?> getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
