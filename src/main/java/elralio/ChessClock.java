package elralio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

// The main window's content: both dials, the game's buttons and its status.
public class ChessClock extends JPanel {

	/**
	 * Read and written by index as timeControlType, so this order must match Game's time-control
	 * numbers.
	 */
	static final String[] CONTROLS = {"Simple", "Bronshtein", "Fisher", "Sand clock"};
	/**
	 * Indexed by getGameStatus(), so the order must match Game's status numbers; a status past the
	 * end throws.
	 */
	static final String[] STATUSES = {"Not started", "White won", "Black won", "In progress", "Paused"};

	Game game;
	ClockPanel clockPanel;
	JPanel playerButtons = new JPanel(new GridLayout(1, 0));
	JLabel status = new JLabel();

	public ChessClock(Game game) {
		super(new BorderLayout());
		this.game = game;
		clockPanel = new ClockPanel(0, game);
		// A Swing Timer calls the listener added last first, so Game's goes last to run before the refresh.
		game.timer.removeActionListener(game.listener);
		game.timer.addActionListener(e -> refresh());
		game.timer.addActionListener(game.listener);
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(button("Start", () -> game.startGame()));
		top.add(button("Pause", () -> game.pauseGame()));
		top.add(button("Settings", () -> settings()));
		top.add(status);
		add(top, BorderLayout.NORTH);
		add(clockPanel, BorderLayout.CENTER);
		add(playerButtons, BorderLayout.SOUTH);
		buildPlayerButtons();
		refresh();
	}

	/**
	 * Every button refreshes the status and dial after its action, so each click's effect shows at
	 * once.
	 */
	JButton button(String text, Runnable action) {
		JButton b = new JButton(text);
		b.addActionListener(e -> {
			action.run();
			refresh();
		});
		return b;
	}

	// One button switches for both players; with two, each player's switches only while their clock runs.
	// Once a side has won, the buttons leave the clocks as they stopped.
	void buildPlayerButtons() {
		playerButtons.removeAll();
		for (int i = 0; i < game.numberOfButtons; i++) {
			// The lambda needs an effectively final copy, since the loop variable i cannot be
			// captured.
			int player = i;
			playerButtons.add(button(game.numberOfButtons == 1 ? "Switch" : i == 0 ? "White" : "Black", () -> {
				int status = game.getGameStatus();
				if (status != Game.GAME_STATUS_WHITE_WON && status != Game.GAME_STATUS_BLACK_WON
						&& (game.numberOfButtons == 1 || game.currentPlayerIndex == player)) {
					game.switchPlayers();
				}
			}));
		}
		// Without revalidate the panel keeps its old layout after the number of buttons changes.
		playerButtons.revalidate();
	}

	// Shows the game's settings and applies them on OK; a new time takes effect at the next Start.
	void settings() {
		// Time needs at least one second, the added time and the limit may be zero, and there are
		// one or two buttons.
		JSpinner time = spinner(game.time, 1, Integer.MAX_VALUE);
		JComboBox<String> control = new JComboBox<>(CONTROLS);
		control.setSelectedIndex(game.timeControlType);
		JSpinner timeToAdd = spinner(game.timeToAdd, 0, Integer.MAX_VALUE);
		JSpinner timeLowLimit = spinner(game.timeLowLimit, 0, Integer.MAX_VALUE);
		JSpinner buttons = spinner(game.numberOfButtons, 1, 2);
		JPanel panel = new JPanel(new GridLayout(0, 2));
		Component[] rows = {new JLabel("Time (s)"), time, new JLabel("Time control"), control,
				new JLabel("Time to add (s)"), timeToAdd, new JLabel("Low-time limit (s)"), timeLowLimit,
				new JLabel("Player buttons"), buttons};
		for (Component row : rows) {
			panel.add(row);
		}
		if (JOptionPane.showConfirmDialog(this, panel, "Settings", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			// The casts hold because each model was built from int values and so yields Integer.
			game.setTime((Integer) time.getValue());
			game.setTimeControlType(control.getSelectedIndex());
			game.setTimeToAdd((Integer) timeToAdd.getValue());
			game.setTimeLowLimit((Integer) timeLowLimit.getValue());
			game.setNumberOfButtons((Integer) buttons.getValue());
			// Rebuilt because the number of player buttons may have changed.
			buildPlayerButtons();
		}
	}

	JSpinner spinner(int value, int min, int max) {
		return new JSpinner(new SpinnerNumberModel(value, min, max, 1));
	}

	void refresh() {
		status.setText(STATUSES[game.getGameStatus()]);
		clockPanel.repaint();
	}

	public static void main(String[] args) {
		// The Swing components are built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Chess clock");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new ChessClock(new Game()));
			frame.setSize(420, 320);
			frame.setVisible(true);
		});
	}
}
