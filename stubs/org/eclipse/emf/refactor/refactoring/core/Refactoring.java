/*
 * Stand-in for EMF Refactor's Refactoring (the host framework inside Eclipse, served by no
 * registry): only the members this project and the host's part call.
 */
package org.eclipse.emf.refactor.refactoring.core;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

/**
 * One registered refactoring: its id, its label, the metamodel it applies to, and the gui handler
 * and controller that carry it out.
 */
public class Refactoring {

	private final String id;
	private final String name;
	private final String namespaceUri;
	private final IGuiHandler gui;
	private final IController controller;

	public Refactoring(String id, String name, String namespaceUri, IGuiHandler gui, IController controller) {
		this.id = id;
		this.name = name;
		this.namespaceUri = namespaceUri;
		this.gui = gui;
		this.controller = controller;
		gui.setParent(this);
		controller.setParent(this);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNamespaceUri() {
		return namespaceUri;
	}

	public IGuiHandler getGui() {
		return gui;
	}

	public IController getController() {
		return controller;
	}
}
