/*
 * Calls the timer's listener directly through tick, each call standing for one second; JUnit gives
 * each test a fresh Game.
 */
package elralio;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameTest {

	Game game = new Game();

	void tick(int seconds) {
		for (int i = 0; i < seconds; i++) {
			game.listener.actionPerformed(null);
		}
	}

	@Test
	public void startSetsClocksAndTickTakesFromRunningClockOnly() {
		game.setTime(5);
		game.startGame();
		assertEquals(Game.GAME_STATUS_IN_PROGRESS, game.getGameStatus());
		tick(1);
		// Only index 1 loses the second, so its clock runs first after start.
		assertArrayEquals(new int[] {5, 4}, game.times);
		game.switchPlayers();
		tick(2);
		assertArrayEquals(new int[] {3, 4}, game.times);
	}

	@Test
	public void pauseTogglesAndLeavesUnstartedGame() {
		game.pauseGame();
		assertEquals(Game.GAME_STATUS_NOT_STARTED, game.getGameStatus());
		game.startGame();
		game.pauseGame();
		assertEquals(Game.GAME_STATUS_PAUSED, game.getGameStatus());
		assertFalse(game.timer.isRunning());
		game.pauseGame();
		assertEquals(Game.GAME_STATUS_IN_PROGRESS, game.getGameStatus());
		assertTrue(game.timer.isRunning());
	}

	@Test
	public void clockAtZeroGivesOtherSideTheWin() {
		game.setTime(2);
		game.startGame();
		tick(2);
		// Index 1 reaching zero is expected to give White the win, and the switch must not restart
		// the timer.
		assertEquals(Game.GAME_STATUS_WHITE_WON, game.getGameStatus());
		game.switchPlayers();
		assertFalse(game.timer.isRunning());
		game.startGame();
		tick(2);
		assertEquals(Game.GAME_STATUS_BLACK_WON, game.getGameStatus());
	}

	@Test
	public void fisherAddsBonusOnlyUnderLowLimit() {
		game.setTimeControlType(Game.TIME_CONTROL_FISHER);
		game.setTime(122);
		game.startGame();
		tick(2);
		game.switchPlayers();
		assertEquals(120, game.times[1]);
		tick(3);
		game.switchPlayers();
		// Three ticks took index 0 from 122 to 119, and the switch should add ten there, while
		// index 1 at 120 got nothing.
		assertEquals(129, game.times[0]);
	}

	@Test
	public void bronshteinGivesBackTimeUsedUpToTimeToAdd() {
		game.setTimeControlType(Game.TIME_CONTROL_BRONSHTEIN);
		game.setTime(30);
		game.setTimeToAdd(3);
		game.startGame();
		tick(2);
		game.switchPlayers();
		assertEquals(30, game.times[1]);
		tick(6);
		game.switchPlayers();
		// Two used seconds come back in full, 28 to 30, but of six used only three do, 24 to 27.
		assertEquals(27, game.times[0]);
	}

	@Test
	public void sandClockMovesEachSecondToOtherClock() {
		game.setTimeControlType(Game.TIME_CONTROL_SAND_CLOCK);
		game.setTime(5);
		game.startGame();
		tick(2);
		// Two ticks take index 1 from 5 to 3 and put both seconds on index 0, 5 to 7.
		assertArrayEquals(new int[] {7, 3}, game.times);
	}
}
