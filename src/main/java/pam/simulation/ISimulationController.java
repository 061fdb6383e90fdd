package pam.simulation;

/**
 * A controller that can run as a simulation step: setParameters fills the in-ports of the
 * refactoring with default choices, so that its change runs without a wizard.
 */
public interface ISimulationController {

	void setParameters();
}
