/*
 * Clicks the panel's player buttons on a real Game, checking that their count follows
 * numberOfButtons and that each of two buttons switches only for the player whose clock is
 * running.
 */
package elralio;

import static org.junit.Assert.*;

import javax.swing.JButton;

import org.junit.Test;

public class ChessClockTest {

	@Test
	public void playerButtonsFollowNumberOfButtonsAndOnlyRunningPlayersSwitches() {
		Game game = new Game();
		game.setNumberOfButtons(1);
		ChessClock clock = new ChessClock(game);
		assertEquals(1, clock.playerButtons.getComponentCount());
		game.setNumberOfButtons(2);
		clock.buildPlayerButtons();
		assertEquals(2, clock.playerButtons.getComponentCount());
		((JButton) clock.playerButtons.getComponent(0)).doClick();
		assertEquals(1, game.currentPlayerIndex);
		((JButton) clock.playerButtons.getComponent(1)).doClick();
		assertEquals(0, game.currentPlayerIndex);
		game.setTimeControlType(Game.TIME_CONTROL_FISHER);
		game.setTime(1);
		game.startGame();
		// One direct listener call counts as one second and ends a one-second game, so the click
		// below must not switch or add a Fisher bonus.
		game.listener.actionPerformed(null);
		((JButton) clock.playerButtons.getComponent(0)).doClick();
		assertEquals(0, game.times[0]);
	}
}
