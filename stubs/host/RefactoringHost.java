/*
 * Stand-in for the host's part of EMF Refactor inside Eclipse (served by no registry): it reads
 * the plug-in's registration from plugin.xml in the working directory and offers or runs its
 * refactorings on a model file, as the host's menu, wizard and simulation would.
 */
package host;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.RefactoringStatusEntry;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import pam.simulation.ISimulationController;

/**
 * Usage: RefactoringHost MODEL ELEMENT... lists the refactorings offered for the named elements;
 * RefactoringHost MODEL ELEMENT... --run ID [--simulate] runs one (its wizard in a window, or with
 * --simulate setParameters and the change) and saves the model.
 */
public class RefactoringHost {

	public static void main(String[] args) throws Exception {
		System.exit(run(args));
	}

	public static int run(String[] args) throws Exception {
		List<String> names = new ArrayList<String>();
		String id = null;
		boolean simulate = false;
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--run"))
				id = args[++i];
			else if (args[i].equals("--simulate"))
				simulate = true;
			else
				names.add(args[i]);
		}
		List<Refactoring> refactorings = readRegistration(new File("plugin.xml"));
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// Inside Eclipse, resource factories are found by file extension through extension-point
		// registrations; here the "*" key sends every extension to the XMI factory, so any model
		// file is parsed as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource model = resourceSet.getResource(URI.createFileURI(new File(args[0]).getAbsolutePath()), true);
		List<EObject> selection = select(model, names);
		String namespaceUri = model.getContents().get(0).eClass().getEPackage().getNsURI();
		for (Refactoring refactoring : refactorings) {
			if (!refactoring.getNamespaceUri().equals(namespaceUri))
				continue;
			if (id == null && refactoring.getGui().showInMenu(selection))
				System.out.println(refactoring.getId() + "\t" + refactoring.getName());
			if (refactoring.getId().equals(id))
				return apply(refactoring, selection, simulate, model);
		}
		return id == null ? 0 : 2;
	}

	/**
	 * Builds the refactorings registered in plugin.xml, after registering its generated packages.
	 */
	static List<Refactoring> readRegistration(File pluginXml) throws Exception {
		Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pluginXml).getDocumentElement();
		NodeList packages = plugin.getElementsByTagName("package");
		for (int i = 0; i < packages.getLength(); i++) {
			Element element = (Element) packages.item(i);
			// Inside Eclipse, generated packages reach the global package registry through EMF's
			// generated_package extension point; here each "package" entry is put there at once,
			// from the static eINSTANCE field of the class it names.
			EPackage.Registry.INSTANCE.put(element.getAttribute("uri"),
					Class.forName(element.getAttribute("class")).getField("eINSTANCE").get(null));
		}
		List<Refactoring> refactorings = new ArrayList<Refactoring>();
		NodeList entries = plugin.getElementsByTagName("refactoring");
		for (int i = 0; i < entries.getLength(); i++) {
			Element element = (Element) entries.item(i);
			refactorings.add(new Refactoring(element.getAttribute("id"), element.getAttribute("label"),
					element.getAttribute("namespaceUri"),
					(IGuiHandler) Class.forName(element.getAttribute("gui")).getDeclaredConstructor().newInstance(),
					(IController) Class.forName(element.getAttribute("controller")).getDeclaredConstructor().newInstance()));
		}
		return refactorings;
	}

	private static List<EObject> select(Resource model, List<String> names) {
		List<EObject> selection = new ArrayList<EObject>(Collections.nCopies(names.size(), (EObject) null));
		for (TreeIterator<EObject> contents = model.getAllContents(); contents.hasNext();) {
			EObject object = contents.next();
			EStructuralFeature name = object.eClass().getEStructuralFeature("name");
			int index = name == null ? -1 : names.indexOf(object.eGet(name));
			if (index >= 0 && selection.get(index) == null)
				selection.set(index, object);
		}
		if (selection.contains(null))
			throw new IllegalArgumentException("No element named " + names.get(selection.indexOf(null)));
		return selection;
	}

	private static int apply(Refactoring refactoring, List<EObject> selection, boolean simulate, Resource model)
			throws Exception {
		IController controller = refactoring.getController();
		controller.setSelection(selection);
		controller.getDataManagementObject().preselect(selection);
		RefactoringProcessor processor = controller.getLtkRefactoringProcessor();
		NullProgressMonitor monitor = new NullProgressMonitor();
		RefactoringStatus status = processor.checkInitialConditions(monitor);
		if (status.hasFatalError()) {
			for (RefactoringStatusEntry entry : status.getEntries())
				System.err.println(entry.getMessage());
			return 1;
		}
		if (simulate) {
			if (controller instanceof ISimulationController)
				((ISimulationController) controller).setParameters();
			try {
				processor.createChange(monitor).perform(monitor);
			} catch (RuntimeException e) {
				System.err.println(e.getMessage());
				return 1;
			}
		} else {
			Shell shell = new Shell(Display.getDefault());
			int result = new WizardDialog(shell, refactoring.getGui().show()).open();
			shell.dispose();
			if (result != Window.OK)
				return 1;
		}
		model.save(null);
		return 0;
	}
}
