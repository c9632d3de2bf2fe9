/*
 * Paints the two players' clocks from the shared Game side by side, the left one at x 0 and the
 * right one at x w/2. Each clock has a yellow dial with a double black outline, a blue minute hand
 * and a red second hand.
 */
package elralio;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class ClockPanel extends JPanel {

	int playerIndex;
	Game game;
	public ClockPanel(int playerIndex, Game game) {
		super();
		this.playerIndex = playerIndex;
		this.game = game;
	}
		
	public void paint(Graphics g) {
		super.paint(g);
		g.setColor(Color.BLACK);
		int w = getWidth();
		int h = getHeight();
		// The radius is the smaller of w/4 and h/2, so both dials fit across and down; for
		// example, 400 by 100 gives r 50.
		int r = w/4 < h/2 ? w/4 : h/2;
		g.setColor(Color.blue);
		g.fillRoundRect(0, 0, w, h, 10, 10);
		
		g.setColor(Color.YELLOW);
		g.fillOval(0, 0, 2*r, 2*r);
		g.drawString("15", 0, r/2);

		
		g.fillOval(w/2, 0, 2*r, 2*r);
		
		g.setColor(Color.BLACK);
		g.drawOval(0, 0, 2*r, 2*r);
		g.drawOval(1, 1, 2*r-1, 2*r-1);

		g.drawOval(w/2, 0, 2*r, 2*r);
		g.drawOval(w/2+1, 1, 2*r-1, 2*r-1);

		// minute hands
		g.setColor(Color.BLUE);
		// In integer degrees, 360*t/60/60 makes one turn per 3600 seconds, so t 1200 gives 120.
		// Subtracting sine and cosine from the centre puts 0 degrees straight up and 90 degrees to
		// the left.
		g.drawLine(r, r, (int)(r-0.9*r*Math.sin(Math.toRadians(360*game.times[0]/60/60))), 
				       (int)(r-0.9*r*Math.cos(Math.toRadians(360*game.times[0]/60/60))));
		g.drawLine(w/2+r, r+1, (int)(w/2+r-0.9*r*Math.sin(Math.toRadians(360*game.times[1]/60/60))), 
				       			(int)(r-0.9*r*Math.cos(Math.toRadians(360*game.times[1]/60/60))));

		// second hands
		g.setColor(Color.RED);
		// 360*(t%60)/60 is 6 degrees per second; t 75 gives 15 seconds, which is 90 degrees,
		// pointing left.
		g.drawLine(r, r, (int)(r-r*Math.sin(Math.toRadians(360*(game.times[0]%60)/60))), 
				       (int)(r-r*Math.cos(Math.toRadians(360*(game.times[0]%60)/60))));
		g.drawLine(w/2+r, r+1, (int)(w/2+r-r*Math.sin(Math.toRadians(360*(game.times[1]%60)/60))), 
				       			(int)(r-r*Math.cos(Math.toRadians(360*(game.times[1]%60)/60))));
		
	}

}
