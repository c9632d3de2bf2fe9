/*
 * Keeps both players' remaining seconds and runs a one-second Swing timer that counts down the
 * clock of the player on move. switchPlayers applies the chosen time-control bonus and passes the
 * turn. startGame resets both clocks from time, and pauseGame stops or resumes the timer. A clock
 * reaching zero stops the timer and sets the winner.
 */
package elralio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class Game {

	public final static int TIME_CONTROL_SIMPLE = 0;
	public final static int TIME_CONTROL_BRONSHTEIN = 1;
	public final static int TIME_CONTROL_FISHER = 2;
	public final static int TIME_CONTROL_SAND_CLOCK = 3;

	public final static int GAME_STATUS_NOT_STARTED = 0;
	public final static int GAME_STATUS_WHITE_WON = 1;
	public final static int GAME_STATUS_BLACK_WON = 2;
	public final static int GAME_STATUS_IN_PROGRESS = 3;
	public final static int GAME_STATUS_PAUSED = 4;

	public final static int TIMER_DELAY = 1000;//1 second
	
	/**
	 * Field initializers run before this body, so time is already 1200 here.
	 */
	public Game() {
		times[0] = time;
		times[1] = time;
	}

	int time = 1200; // в секундах
	int numberOfButtons = 2;
	int timeControlType = TIME_CONTROL_SIMPLE;
	int gameStatus = GAME_STATUS_NOT_STARTED;
	int timeToAdd = 10;
	int timeLowLimit = 2 * 60;// 2 mins
	int currentPlayerIndex = 1;
	int[] times = new int[2]; // время каждого игрока
	int moveStartTime = time; // time of the player on move when the move began (Bronshtein)

	ActionListener listener = new ActionListener() {

		public void actionPerformed(ActionEvent evt) {
			// Runs on the Swing event thread once per TIMER_DELAY; the timer stops when a clock
			// reaches zero.
			times[currentPlayerIndex]--;// уменьшаем время текущего игрока на
										// 1(секуднду)
			if (timeControlType == TIME_CONTROL_SAND_CLOCK) {
				// In sand-clock mode the opponent gains each second the mover loses, so the two
				// clocks always sum to the same total.
				times[(currentPlayerIndex + 1) % 2]++;
			}
			// Player 0 running out means black won, so index 0 is white.
			if (times[currentPlayerIndex] <= 0) {
				timer.stop();
				if (currentPlayerIndex == 0) {
					gameStatus = GAME_STATUS_BLACK_WON;
				} else {
					gameStatus = GAME_STATUS_WHITE_WON;
				}
			}
		}
	};
	Timer timer = new Timer(TIMER_DELAY, listener);

	public void switchPlayers() {
		if (timeControlType == TIME_CONTROL_FISHER) {
			// Fischer mode adds only below the limit; 100 seconds with the defaults becomes 110.
			if (times[currentPlayerIndex] < timeLowLimit) {
				times[currentPlayerIndex] += timeToAdd;
			}
		}
		// Bronshtein example: the move started at 600 and ended at 585, so 15 seconds were used
		// and min(15, 10) = 10 are added back, giving 595.
		if (timeControlType == TIME_CONTROL_BRONSHTEIN) {
			// Gives back the time used on the move, at most timeToAdd.
			times[currentPlayerIndex] += Math.min(moveStartTime - times[currentPlayerIndex], timeToAdd);
		}
		currentPlayerIndex = (currentPlayerIndex + 1) % 2;
		// The new mover's start time is recorded so the next Bronshtein refund can be measured.
		moveStartTime = times[currentPlayerIndex];
	}

	public void startGame() {
		timer.start();
		// Clocks are reset from time here, so setTime only takes effect at the next start.
		times[0] = times[1] = time;
		moveStartTime = time;
		gameStatus = GAME_STATUS_IN_PROGRESS;
	}

	public void pauseGame() {
		// Only in-progress and paused toggle; any other status leaves the timer unchanged.
		if (gameStatus == GAME_STATUS_IN_PROGRESS) {
			timer.stop();
			gameStatus = GAME_STATUS_PAUSED;
		} else if (gameStatus == GAME_STATUS_PAUSED) {
			timer.start();
			gameStatus = GAME_STATUS_IN_PROGRESS;
		}
	}

	public int getGameStatus() {
		return gameStatus;
	}

	public void setNumberOfButtons(int numberOfButtons) {
		this.numberOfButtons = numberOfButtons;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setTimeControlType(int timeControlType) {
		this.timeControlType = timeControlType;
	}

	public void setTimeLowLimit(int timeLowLimit) {
		this.timeLowLimit = timeLowLimit;
	}

	public void setTimeToAdd(int timeToAdd) {
		this.timeToAdd = timeToAdd;
	}

}
