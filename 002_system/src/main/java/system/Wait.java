/*
 * Holds static pacing settings loaded once through setParam and makes delays by busy-waiting on
 * the wall clock in units of 100 ms. waitHighSwitch picks the fast or normal weight from
 * SKIP_MODE, which isHighSpeedStopLevel turns off when the wave level reaches
 * HIGH_SPEED_STOP_LEVEL.
 */
package system;

public class Wait {
	private static double WEIGHT;
	private static int HIGH_SPEED_STOP_LEVEL;
	private static double HIGH_SPEED_WEIGHT;
	private static boolean SKIP_MODE;

	public static boolean isSKIP_MODE() {
		return SKIP_MODE;
	}

	public static void setSKIP_MODE(boolean sKIP_MODE) {
		SKIP_MODE = sKIP_MODE;
	}

	public static double getWEIGHT() {
		return WEIGHT;
	}

	public static void setWEIGHT(double wEIGHT) {
		WEIGHT = wEIGHT;
	}

	public static double getHIGH_SPEED_STOP_LEVEL() {
		return HIGH_SPEED_STOP_LEVEL;
	}

	public static void setHIGH_SPEED_STOP_LEVEL(int hIGH_SPEED_STOP_LEVEL) {
		HIGH_SPEED_STOP_LEVEL = hIGH_SPEED_STOP_LEVEL;
	}

	public static double getHIGH_SPEED_WEIGHT() {
		return HIGH_SPEED_WEIGHT;
	}

	public static void setHIGH_SPEED_WEIGHT(double hIGH_SPEED_WEIGHT) {
		HIGH_SPEED_WEIGHT = hIGH_SPEED_WEIGHT;
	}

	public static void setParam(double weight, int high_speed_stop_level, double high_speed_weight) {
		WEIGHT = weight;
		HIGH_SPEED_STOP_LEVEL = high_speed_stop_level;
		HIGH_SPEED_WEIGHT = high_speed_weight;
		// Skip mode starts on only when the stop level is above 1. For example, stop level 10
		// makes the waves before level 10 use HIGH_SPEED_WEIGHT.
		SKIP_MODE = HIGH_SPEED_STOP_LEVEL > 1;
	}

	public static void wait(double time) {
		/*time×100ミリ秒のビジーウェイト*/
		long start = System.currentTimeMillis();
		long now = 0;
		do {
			now = System.currentTimeMillis();
		} while (now - start < time * 100);
	}

	public static void waitHighSwitch() {
		if(SKIP_MODE) {
			wait(HIGH_SPEED_WEIGHT);
		} else {
			wait(WEIGHT);
		}
	}

	/*死亡の時に待機パターンを作る場合*/
	public static void waitDead() {
    	wait(WEIGHT * 0.8);
    }

	/*ゴールした時に待機パターンを作る場合*/
    public static void waitPassed1() {
    	wait(WEIGHT);
    }

    /*ゴールした時に待機パターンを作る場合*/
    public static void waitPassed2() {
    	wait(WEIGHT * 1.4);
    }
    
    public static boolean isHighSpeedStopLevel(int waveLevel) {
    	if(waveLevel < HIGH_SPEED_STOP_LEVEL) {
    		return false;
    	}
    	// Returns true only at the exact level, so skip mode is switched off once and not on every
    	// later wave.
    	if(waveLevel == HIGH_SPEED_STOP_LEVEL) {
    		SKIP_MODE = false;
    		return true;
    	}
    	return false;
    }
}
