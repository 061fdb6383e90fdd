/*
 * Runs refactorings end to end through RefactoringHost.run on a fresh copy of example/site.xmi in
 * a per-test temporary directory. It then reads the installed device names back from the saved
 * file and compares them with the expected list. Arguments are the model path, the selected
 * element names, --run with the refactoring id under pam.refactorings.pam., and optional flags
 * such as --simulate. Wizard runs are driven by a runnable queued on the SWT display before the
 * host starts; it picks combo entries and presses buttons in the opened dialog.
 */
package pam.refactorings;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;

import host.RefactoringHost;

/**
 * Runs the refactorings registered in plugin.xml on a copy of the example model through the
 * host's part: in the wizard (first entry of each combo, then Finish) and as a simulation step.
 */
public class RefactoringsTest {

	/**
	 * Device names of the untouched example model, in file order; a failed run must leave exactly
	 * these.
	 */
	private static final String ALL = "N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4";

	@TempDir
	Path dir;

	/**
	 * Set by the wizard driver from the page's error message after a Finish that leaves the dialog
	 * open, and used as an assertion message.
	 */
	private String error;

	private Path model() throws Exception {
		Path model = dir.resolve("site.xmi");
		// Files.copy throws if the target exists, so each test calls this once.
		Files.copy(Paths.get("example/site.xmi"), model);
		return model;
	}

	private static String devices(Path model) throws Exception {
		List<String> names = new ArrayList<String>();
		// Only elements written as <devices ...> with a word-character name are read, in file
		// order, so a replacing device shows up where the saved file puts it, for example UC1 at
		// the end.
		Matcher matcher = Pattern.compile("<devices [^>]*name=\"(\\w+)\"").matcher(Files.readString(model));
		while (matcher.find())
			names.add(matcher.group(1));
		return String.join(" ", names);
	}

	private static String[] args(Path model, String id, String selection, String... more) {
		List<String> args = new ArrayList<String>(List.of(model.toString()));
		// The selection is split on spaces, so "U3 U4" selects two elements. For example, args(m,
		// "upsmerge.opt", "U3 U4") gives m, U3, U4, --run, pam.refactorings.pam.upsmerge.opt.
		args.addAll(List.of(selection.split(" ")));
		args.add("--run");
		args.add("pam.refactorings.pam." + id);
		args.addAll(List.of(more));
		return args.toArray(new String[0]);
	}

	// Runs the host and returns what it printed on the given stream (true: standard error).
	private static String printed(boolean err, String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = err ? System.err : System.out;
		if (err)
			System.setErr(new PrintStream(out, true));
		else
			System.setOut(new PrintStream(out, true));
		try {
			// Capturing standard error expects the run to fail with exit code 1, and capturing
			// standard output expects success with 0. The stream is restored even if this
			// assertion fails.
			assertEquals(err ? 1 : 0, RefactoringHost.run(args));
		} finally {
			if (err)
				System.setErr(old);
			else
				System.setOut(old);
		}
		return out.toString();
	}

	private static void collect(Composite parent, Class<?> type, List<Control> found) {
		for (Control child : parent.getChildren()) {
			// The search is depth first, so controls come in child order: on a merge page the pair
			// combo comes before the replacement combo.
			if (type.isInstance(child))
				found.add(child);
			if (child instanceof Composite)
				collect((Composite) child, type, found);
		}
	}

	private static void press(Shell shell, String label) {
		List<Control> buttons = new ArrayList<Control>();
		collect(shell, Button.class, buttons);
		// Mnemonic ampersands are stripped before the labels are compared, and every matching
		// button that is not disposed gets a Selection event.
		for (Control button : buttons)
			if (!button.isDisposed() && ((Button) button).getText().replace("&", "").equals(label))
				button.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Runs the host with its wizard; once the dialog is up, for each pass chooses the first entry
	 * of each combo (or none) and presses Finish, keeping the message of an error; then, if the
	 * dialog is still open, presses Cancel.
	 */
	private int wizard(String[] args, boolean... passes) throws Exception {
		Display display = Display.getDefault();
		// A one-slot array lets the lambda queue itself again.
		Runnable[] driver = new Runnable[1];
		driver[0] = () -> {
			Shell shell = null;
			for (Shell candidate : display.getShells())
				if (candidate.getData() instanceof WizardDialog && candidate.isVisible())
					shell = candidate;
			// No visible wizard shell exists yet, so the driver queues itself again and checks on
			// a later turn of the event loop.
			if (shell == null) {
				display.asyncExec(driver[0]);
				return;
			}
			try {
				for (boolean choose : passes) {
					List<Control> combos = new ArrayList<Control>();
					collect(shell, Combo.class, combos);
					// On a false pass no combo is touched, so Finish runs with nothing chosen.
					for (Control combo : choose ? combos : new ArrayList<Control>()) {
						((Combo) combo).select(0);
						// Modify is sent explicitly so that the page's listener stores the choice.
						// On a merge page this first refills the replacement combo, whose first
						// entry is chosen next.
						combo.notifyListeners(SWT.Modify, new Event());
					}
					press(shell, "Finish");
					// A disposed shell means the wizard finished, so the remaining passes are
					// skipped.
					if (shell.isDisposed())
						return;
					error = ((WizardDialog) shell.getData()).getCurrentPage().getErrorMessage();
				}
			} finally {
				// A dialog still open after the passes is cancelled.
				if (!shell.isDisposed())
					press(shell, "Cancel");
			}
		};
		display.asyncExec(driver[0]);
		return RefactoringHost.run(args);
	}

	// Each refactoring, the element it runs on, and the installed devices after its first
	// candidates.
	private static final String[] JOBS = {
		"deletecooling, K3, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K4 U1 U2 U3 U4",
		"deletecooling.opt, K3, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K4 U1 U2 U3 U4",
		"deleteups, U3, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U4",
		"deleteups.opt, U3, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U4",
		"substitutecoolingwithoutcontext, K1, N1 N2 N3 S1 S2 CL1 CL2 K2 K3 K4 U1 U2 U3 U4 KC1",
		"substitutecoolingwithoutcontext.opt, K3, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K4 U1 U2 U3 U4 KC2",
		"substitutecoolingwithcontext, K1, N1 N2 N3 S1 S2 CL1 CL2 K2 K3 K4 U1 U2 U3 U4 KC1",
		"substitutecoolingwithcontext.opt, K1, N1 N2 N3 S1 S2 CL1 CL2 K2 K3 K4 U1 U2 U3 U4 KC2",
		"substituteupswithoutcontext, U1, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U2 U3 U4 UC1",
		"substituteupswithoutcontext.opt, U3, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U4 UC2",
		"substituteupswithcontext, U1, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U2 U3 U4 UC1",
		"substituteupswithcontext.opt, U1, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U2 U3 U4 UC3",
		"substitutenetworknode, N1, N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4 NC1",
		"substitutenetworknode.opt, S1, N1 N2 N3 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4 SC1",
		"substituteservernode, S1, N1 N2 N3 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4 SC1",
		"substituteservernode.opt, S1, N1 N2 N3 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4 SC1",
		"substituteclientnode, CL1, N1 N2 N3 S1 S2 CL2 K1 K2 K3 K4 U1 U2 U3 U4 CC1",
		"substituteclientnode.opt, CL1, N1 N2 N3 S1 S2 CL2 K1 K2 K3 K4 U1 U2 U3 U4 CC1",
		"coolingsplit, K1, N1 N2 N3 S1 S2 CL1 CL2 K2 K3 K4 U1 U2 U3 U4 KC3 KC3",
		"coolingsplit.opt, K2, N1 N2 N3 S1 S2 CL1 CL2 K1 K3 K4 U1 U2 U3 U4 KC2 KC2",
		"upssplit, U1, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U2 U3 U4 UC3 UC3",
		"upssplit.opt, U1, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U2 U3 U4 UC3 UC3",
		"networksplit, N1, NC2 NC2 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4",
		"networksplit.opt, S1, N1 N2 N3 SC2 SC2 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4",
		"coolingmerge, K2, N1 N2 N3 S1 S2 CL1 CL2 K1 K4 U1 U2 U3 U4 KC1",
		"coolingmerge.opt, K4, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 U1 U2 U3 U4 KC2",
		"upsmerge, U2, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U4 UC1",
		"upsmerge.opt, U4, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 UC3",
		"networkmerge, N1, N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4 NC3",
		"networkmerge.opt, N3, N2 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4 NC4",
	};

	static Stream<String> jobs() {
		// Each job reads "id, selection, expected devices" and is split on ", ". For example,
		// deleteups on U3 leaves the list without U3, and a substitute puts its new device, such
		// as UC1, at the end.
		return Stream.of(JOBS);
	}

	// Every controller that is an ISimulationController (all but the base deletes), and the opt
	// merges with two selected devices as the pair, though the first has another first pair.
	static Stream<String> simulations() {
		// Drops deletecooling and deleteups but keeps their .opt forms, then adds opt merges whose
		// pair is given by two selected elements.
		return Stream.concat(Stream.of(JOBS).filter(job -> !job.startsWith("delete") || job.contains(".opt")),
				Stream.of(
						"coolingmerge.opt, K3 K4, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 U1 U2 U3 U4 KC2",
						"upsmerge.opt, U3 U4, N1 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 UC3",
						"networkmerge.opt, N1 N3, N2 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4 NC4"));
	}

	@ParameterizedTest
	@MethodSource("jobs")
	public void wizardAppliesTheFirstCandidates(String job) throws Exception {
		String[] fields = job.split(", ");
		Path model = model();
		// One pass that chooses the first entries; the kept error message is shown if the exit
		// code is not 0.
		assertEquals(0, wizard(args(model, fields[0], fields[1]), true), error);
		assertEquals(fields[2], devices(model));
	}

	@ParameterizedTest
	@MethodSource("simulations")
	public void simulationAppliesTheFirstCandidates(String job) throws Exception {
		String[] fields = job.split(", ");
		Path model = model();
		// With --simulate no wizard is driven, so no runnable is queued.
		assertEquals(0, RefactoringHost.run(args(model, fields[0], fields[1], "--simulate")));
		assertEquals(fields[2], devices(model));
	}

	@ParameterizedTest
	@CsvSource({
		"coolingsplit, K4, There is no cooling available for optimizing your system!",
		"deletecooling, K1, This cooling is not deletable (is is required)!",
		"deletecooling.opt, K4, This cooling is not optimally deletable!",
	})
	public void initialCheckFindingNothingIsFatal(String id, String selection, String message) throws Exception {
		Path model = model();
		// The message is compared after trimming the line end, and the model must still hold all
		// devices.
		assertEquals(message, printed(true, args(model, id, selection, "--simulate")).trim());
		assertEquals(ALL, devices(model));
	}

	// A single-list page stores "unspecified", a pair or merge page null.
	@ParameterizedTest
	@CsvSource({
		"substitutecoolingwithoutcontext, K1, substitute_cooling_execute.henshin",
		"coolingsplit, K1, split_cooling_execute.henshin",
		"coolingmerge, K2, merge_coolings_execute.henshin",
	})
	public void finishWithNoEntryChosenChangesNothing(String id, String selection, String file) throws Exception {
		Path model = model();
		byte[] before = Files.readAllBytes(model);
		// One pass with nothing chosen: the run fails with 1, the page's error names the
		// refactoring's Henshin file, and the file's bytes are unchanged.
		assertEquals(1, wizard(args(model, id, selection), false));
		assertTrue(error.contains(file), error);
		assertArrayEquals(before, Files.readAllBytes(model));
	}

	// A network split's change is Java: a Finish with no pair must leave the node in place, so that
	// the pair chosen next is applied.
	@ParameterizedTest
	@CsvSource({
		"networksplit, N1, NC2 NC2 N2 N3 S1 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4",
		"networksplit.opt, S1, N1 N2 N3 SC2 SC2 S2 CL1 CL2 K1 K2 K3 K4 U1 U2 U3 U4",
	})
	public void finishWithNoPairThenAPairSplitsTheNode(String id, String selection, String after) throws Exception {
		Path model = model();
		// A pass with nothing chosen, then a pass choosing the first pair in the same dialog; the
		// result must match the normal split.
		assertEquals(0, wizard(args(model, id, selection), false, true), error);
		assertEquals(after, devices(model));
	}

	// The later steps read the first selected element, so a matching element after it offers
	// nothing more.
	@ParameterizedTest
	@CsvSource({ "U1, K1", "K1, U1", "K1, N1", "CL1, S1", "S1, CL1" })
	public void menuOffersWhatMatchesTheFirstElement(String first, String second) throws Exception {
		Path model = model();
		// Without --run the host prints what it offers for the selection, and adding a second
		// element must print the same.
		String offered = printed(false, model.toString(), first);
		assertFalse(offered.isEmpty());
		assertEquals(offered, printed(false, model.toString(), first, second));
	}
}
