package unnamed;

import javax.swing.JProgressBar;

/**
 * The progress bar that ProgressMonitor moves.
 */
public class ZeroGc2 extends JProgressBar {
}
