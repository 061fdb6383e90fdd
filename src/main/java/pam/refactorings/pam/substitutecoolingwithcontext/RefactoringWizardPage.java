/*
 * Input page that lists the candidate coolings in a drop-down and writes the user's choice into
 * the controller's "cooling" port. createControl fills the combo from getCoolings in list order,
 * so each entry's index equals its position in that list. handleEvent relies on this to map a
 * selected index back to a Cooling.
 */
package pam.refactorings.pam.substitutecoolingwithcontext;

import PAM.Cooling;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;

	//graphical components
	private Label coolingLabel;
	private Combo coolingWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	@Override
	public void handleEvent(Event event) {
		// Button state is refreshed on every text change, before the port is written.
		this.getWizard().getContainer().updateButtons();
		if (coolingWidget != null) {
			int index = coolingWidget.getSelectionIndex();
			// typed text leaves no selected entry
			Cooling cooling = index >= 0 ? controller.getCoolings().get(index) : null;
			if (cooling != null) {
				controller.getDataManagementObject().getInPortByName("cooling").setValue(cooling);
			} else {
				// Text that matches no list entry puts the string "unspecified" into the port
				// instead of a Cooling.
				controller.getDataManagementObject().getInPortByName("cooling").setValue("unspecified");
			}
		}
	}

	@Override
	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		composite.setLayout(gl);

		// cooling label
		coolingLabel = new Label(composite, SWT.NONE);
		coolingLabel.setText("Cooling to be substituted with: ");
		coolingLabel.setEnabled(true);

		// cooling widget
		coolingWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		coolingWidget.setToolTipText("Cooling to be substituted with");
		coolingWidget.setEnabled(true);
		coolingWidget.setLayoutData(gd);
		// Modify fires on each change of the combo text, whether an entry is picked from the list
		// or text is typed.
		coolingWidget.addListener(SWT.Modify, this);


		// getCoolings must already be filled, since it is null until initial conditions are
		// checked. For example, three candidates give three entries at indices 0 to 2.
		for(int i = 0; i < controller.getCoolings().size(); i++)
		{
			coolingWidget.add(controller.getCoolings().get(i).getName());

		}

		// Nothing is preselected, so the port keeps its previous value until the user changes the
		// combo.
		setControl(composite);
	}
}
