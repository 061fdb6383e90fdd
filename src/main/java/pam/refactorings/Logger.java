package pam.refactorings;

import PAM.Device;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;

/**
 * Prints one line for each refactoring that is about to change a model.
 */
public class Logger {

	/**
	 * Names the refactoring and the device it is applied to (any other object by its toString).
	 */
	public static void logRefactoring(Refactoring refactoring, EObject object) {
		String target = object instanceof Device ? ((Device) object).getName() : String.valueOf(object);
		System.out.println("Applying refactoring '" + refactoring.getName() + "' to " + target);
	}
}
