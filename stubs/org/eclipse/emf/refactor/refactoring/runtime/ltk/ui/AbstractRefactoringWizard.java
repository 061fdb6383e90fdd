/*
 * Stand-in for EMF Refactor's AbstractRefactoringWizard (the host framework inside Eclipse, served
 * by no registry): only the members this project calls, plus what LTK needs done for it outside a
 * running workbench.
 */
package org.eclipse.emf.refactor.refactoring.runtime.ltk.ui;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.ProcessorBasedRefactoring;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;
import org.eclipse.ltk.internal.ui.refactoring.RefactoringUIPlugin;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A wizard over the controller's processor. Its dialog offers Finish and Cancel; Finish runs the
 * final check and performs the change.
 */
public abstract class AbstractRefactoringWizard extends RefactoringWizard {

	protected IController controller;

	public AbstractRefactoringWizard(IController controller) {
		super(new ProcessorBasedRefactoring(startUserInterface(controller.getLtkRefactoringProcessor())),
				DIALOG_BASED_USER_INTERFACE | NO_PREVIEW_PAGE);
		this.controller = controller;
	}

	/**
	 * Starts LTK's UI plug-in once, as the workbench would, with a bundle that finds its entries
	 * (images) on the class path.
	 */
	private static RefactoringProcessor startUserInterface(RefactoringProcessor processor) {
		if (RefactoringUIPlugin.getDefault() == null) {
			ClassLoader loader = RefactoringUIPlugin.class.getClassLoader();
			Bundle bundle = (Bundle) Proxy.newProxyInstance(loader, new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? loader.getResource((String) args[0])
							: method.getName().equals("getSymbolicName") ? RefactoringUIPlugin.getPluginId() : null);
			BundleContext context = (BundleContext) Proxy.newProxyInstance(loader, new Class<?>[] { BundleContext.class },
					(proxy, method, args) -> method.getName().equals("getBundle") ? bundle : null);
			try {
				new RefactoringUIPlugin().start(context);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return processor;
	}

	@Override
	public boolean needsPreviousAndNextButtons() {
		return false;
	}

	/**
	 * Creates the user input pages only: LTK's error and preview pages need the workbench.
	 */
	@Override
	public void createPageControls(Composite pageContainer) {
		for (IWizardPage page : getPages()) {
			if (page instanceof UserInputWizardPage)
				page.createControl(pageContainer);
		}
	}

	/**
	 * Runs the final check and performs the change directly: LTK's own finish needs a workspace.
	 * An error keeps the dialog open and shows why nothing changed.
	 */
	@Override
	public boolean performFinish() {
		RefactoringProcessor processor = controller.getLtkRefactoringProcessor();
		NullProgressMonitor monitor = new NullProgressMonitor();
		WizardPage page = (WizardPage) getContainer().getCurrentPage();
		try {
			RefactoringStatus status = processor.checkFinalConditions(monitor, null);
			if (status.hasFatalError()) {
				page.setErrorMessage(status.getMessageMatchingSeverity(RefactoringStatus.FATAL));
				return false;
			}
			processor.createChange(monitor).perform(monitor);
			return true;
		} catch (Exception e) {
			page.setErrorMessage(e.getMessage());
			return false;
		}
	}
}
