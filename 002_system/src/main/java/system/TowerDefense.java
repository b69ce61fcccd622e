/*
 * Runs a wave-based tower defense game. The constructor loads settings and builds the field, game
 * state and GUI. startGame then repeats a cycle for each wave: it generates enemies, asks the
 * player for commands under a time limit, builds towers, and runs the enemies turn by turn until
 * the wave limit is passed or life runs out. The field, route and money change only when a whole
 * batch of commands is affordable and still leaves the enemies a path. Each turn moves the
 * enemies, takes life, lets the towers attack and animates the GUI, with pacing from Wait.
 */
package system;

import gui.GUIManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;

public final class TowerDefense extends Thread{
	/*プロパティーファイルから読み込む値*/
    private int INITIAL_MONEY;
    private int INITIAL_LIFE;
    private int MAX_WAVE_LEVEL;
    private int NUMBER_OF_ENEMY;
    /**
     * Zero makes every wave use an unseeded Random; any other value creates an identically seeded
     * generator for every wave.
     */
    private int RANDOM_SEED;
    /**
     * Milliseconds passed to Thread.join while waiting on the player; zero makes join wait without
     * a limit.
     */
    private int TIME_LIMIT;

    /*フィールドサイズ*/
    private static final int FIELD_WIDTH = 20;
    private static final int FIELD_HEIGHT = 10;

    /*１ターンの移動アニメーションの回数*/
    private static final int MOVING_TIME = 2;

    private AbstractPlayer player;
    private Field field;
    private GameInfo gameInfo;
    private List<Command> commands;
    /**
     * Points demolished by the latest batch that passed the cost check, handed to the GUI when
     * towers are redrawn; it is cleared only when a batch passes that check.
     */
    private ArrayList<FieldPoint> deleteTowerList;
    private GUIManager guiManager;


    /**
     * readPropertyFile must run first, because Field and GameInfo take the seed, money and life it
     * loads.
     */
    public TowerDefense(AbstractPlayer player) {
        this.player = player;
        readPropertyFile();
        field = new Field(FIELD_WIDTH, FIELD_HEIGHT, RANDOM_SEED);
        gameInfo = new GameInfo(INITIAL_MONEY, INITIAL_LIFE, field);
        guiManager = new GUIManager("タワーディフェンス", player.getPlayerName(), gameInfo);
        deleteTowerList = new ArrayList<FieldPoint>();
    }

    public void startGame() {
        // Path on the starting field, kept if the first wave's build is rejected.
        Route route = new Route(field);
        enemyWaveLoop: while (gameInfo.getWaveLevel() <= MAX_WAVE_LEVEL) {
            EnemyWave enemyWave = generateEnemyWave();
            gameInfo.setEnemies(enemyWave.clone());
            try {
                player.setGameInfo(gameInfo);
                // Blocks until the player returns commands or TIME_LIMIT expires; after a timeout
                // commands is null, the loop in calcurateCost throws, and the generic catch below
                // reports the failure while keeping the previous route.
                decidePlayersCommands();
                Route newRoute = buildTowers(commands);
                // Null means the batch was rejected for cost or for blocking the path, so the
                // previous field and route stay in use.
                if (newRoute != null) {
                    route = newRoute;
                }
                else {
                    System.out.println("タワーを　たてるのに　しっぱい");
                    guiManager.addConsole("タワーを　たてるのに　しっぱい");
                }
            } catch (IllegalArgumentException e) {
                System.out.println("タワーを　たてるのに　しっぱい");
                guiManager.addConsole("タワーを　たてるのに　しっぱい");
            } catch (Exception e) {
                System.out.println("タワーを　たてるのに　しっぱい");
                guiManager.addConsole("タワーを　たてるのに　しっぱい");
            }

            gameInfo.setField(field.clone());
            guiManager.setTowerPlaneGrp(field, deleteTowerList);
            guiManager.attackRangeView(gameInfo);
            enemyWave.setRoute(route);

            startWave(enemyWave);
            // Checked again here because the break in startWave only leaves its own turn loop.
            if (isDead()) {
                break enemyWaveLoop;
            }

            // Score, money and level advance only after a survived wave, and this level increment
            // is what ends the loop after MAX_WAVE_LEVEL.
            gameInfo.addScore();
            gameInfo.addMoney(enemyWave);
            gameInfo.addWaveLevel();

            // The level checked is the one about to be played, so reaching the stop level also
            // turns off the GUI's skip mode.
            if(Wait.isHighSpeedStopLevel(gameInfo.getWaveLevel())) {
            	guiManager.cancelSkipMode();
            }
        }
        /*プレイヤーの結果処理をTIME_LIMITまで待つ*/
        new Thread() {
        	public void run() {
        		player.result();
        	}
        	public synchronized void start() {
        		super.start();
        		try {
                    join(TIME_LIMIT);
                } catch (InterruptedException e) {
                }
        	}
        }.start();
        guiManager.close();
        System.out.println("=============最終結果=============");
        // Clearing the last wave leaves the level at MAX_WAVE_LEVEL + 1, because addWaveLevel runs
        // after each survived wave. The last wave played is printed instead.
        if(gameInfo.getWaveLevel() == MAX_WAVE_LEVEL + 1) {
        	System.out.println("WAVE LEVEL : " + (gameInfo.getWaveLevel() - 1));
        } else {
        	System.out.println("WAVE LEVEL : " + gameInfo.getWaveLevel());
        }
        System.out.println("LIFE : " + gameInfo.getLife());
        System.out.println("MONEY : " + gameInfo.getMoney());
        System.out.println("SCORE : " + gameInfo.getScore());
        System.out.println("=================================");
    }

    /**
     * プロパティファイルから設定値を読み込む。
     */
    private void readPropertyFile() {
        String configFile = "src/config.properties";
        // The path is relative to the working directory. An IOException only prints, leaving every
        // setting at 0, while a missing or non-numeric key throws a runtime exception that is not
        // caught here.
        try (InputStream inputStream = new FileInputStream(new File(configFile))) {
            Properties config = new Properties();
            config.load(inputStream);
            INITIAL_LIFE = Integer.parseInt(config.getProperty("INITIAL_LIFE"));
            INITIAL_MONEY = Integer.parseInt(config.getProperty("INITIAL_MONEY"));
            MAX_WAVE_LEVEL = Integer.parseInt(config.getProperty("MAX_WAVE_LEVEL"));
            NUMBER_OF_ENEMY = Integer.parseInt(config.getProperty("NUMBER_OF_ENEMY"));
            RANDOM_SEED = Integer.parseInt(config.getProperty("RANDOM_SEED"));
            // These values set the static pacing for the whole program.
            Wait.setParam(Double.parseDouble(config.getProperty("WEIGHT")), Integer.parseInt(config.getProperty("HIGH_SPEED_STOP_LEVEL")), Double.parseDouble(config.getProperty("HIGH_SPEED_WEIGHT")));
            TIME_LIMIT = Integer.parseInt(config.getProperty("TIME_LIMIT"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 現在のWaveLevelに応じて敵の種類や数を決める．
     *
     * @return 生成したEnemyWave
     */
    private EnemyWave generateEnemyWave() {
        EnemyWave enemyWave = new EnemyWave();
        int waveLevel = gameInfo.getWaveLevel();
        Random rnd;
        /*シードが0なら毎回異なる乱数を使う*/
        if(field.getSeed() == 0) {
        	rnd = new Random();
        } else {
            // The same seed rebuilds the same generator every wave, so each wave draws the same
            // sequence of doubles and only the level scaling differs.
            rnd = new Random(field.getSeed());
        }
        /*enemyWaveをNUMBER_OF_ENEMY個，弱い敵と強い敵を混ぜて作る*/
        /*waveが上がるほど重い敵が出るように*/
        for(int enemyNumber = 0; enemyNumber < NUMBER_OF_ENEMY; enemyNumber++) {
        	double ran = rnd.nextDouble();
        	// The draw in [0,1) is scaled by waveLevel / MAX_WAVE_LEVEL and then by 8. With
        	// MAX_WAVE_LEVEL 100, level 5 and a draw of 0.9 give 0.9 × 0.05 × 8 = 0.36, which is
        	// case 0; at level 100 the same draw gives 7.2, the default case.
        	ran *= (double)waveLevel / MAX_WAVE_LEVEL;

        	ran = ran * 8;
        	// From level 80 the index shifts up by one, so NORMAL can no longer appear, and at the
        	// maximum level the index can reach 8, which also falls to default.
        	if(waveLevel >= 80) ran += 1;
        	// The first two settingEnemy arguments scale with the level: ×2 for NORMAL, SWIFT and
        	// SPEEDY, ×4 for MIDDLE, ×6 for the rest.
        	switch((int)ran) {
        	case 0 :
        		enemyWave.settingEnemy(waveLevel * 2 , waveLevel * 2, 2, EnemyType.NORMAL);
        		break;
        	case 1 :
        		enemyWave.settingEnemy(waveLevel * 2 , waveLevel * 2, 1, EnemyType.SWIFT);
        		break;
        	case 2 :
        		enemyWave.settingEnemy(waveLevel * 2 , waveLevel * 2, 0, EnemyType.SPEEDY);
        		break;
        	case 3 :
        		enemyWave.settingEnemy(waveLevel * 4 , waveLevel * 4, 1, EnemyType.MIDDLE);
        		break;
        	case 4 :
        		enemyWave.settingEnemy(waveLevel * 6 , waveLevel * 6, 2, EnemyType.TOUGH);
        		break;
        	case 5 :
        		enemyWave.settingEnemy(waveLevel * 6 , waveLevel * 6, 1, EnemyType.RARE);
        		break;
        	default :
        		enemyWave.settingEnemy(waveLevel * 6 , waveLevel * 6, 0, EnemyType.STRONG);
        		break;
        	}
        }
        return enemyWave;
    }
    /**
     * commandsから実際にFieldにタワーを建てます。
     * その時、資金や敵の通り道ができているかのチェックも行います。
     *
     * @param commands
     * @return 現在のFieldでの敵の通り道（建てられなかった場合はnull）
     */
    private Route buildTowers(List<Command> commands) {
    	Route result = null;
    	int count = 0;
        Field newField = field.clone();
        // The sum covers every command, including those later skipped as unbuildable; demolish
        // commands have a null type and add nothing. The whole sum is deducted if the batch
        // succeeds.
        int cost = calcurateCost(commands);
        if (cost <= gameInfo.getMoney()) {
        	deleteTowerList.clear();
        	for(Command command : commands) {
        		FieldPoint commandFieldPoint = command.getFieldPoint();
        		TowerType commandTowerType = command.getTowerType();
        		// A null type demolishes, but only a tower present on newField, so a point
        		// demolished earlier in the same batch is reported as having no tower.
        		if(commandTowerType == null) {
        			if(newField.getTowerTypeAt(commandFieldPoint) == null) {
                		System.out.println("そんざいしない　タワー を　こわすなんて　 とんでもない！");
                		guiManager.addConsole("そんざいしない 　タワー を 　こわすなんて　 とんでもない！");
                		continue;
                	}
        			newField.setTowerTypeAt(commandFieldPoint, commandTowerType);
        			deleteTowerList.add(commandFieldPoint);
        			System.out.println("タワーを　とりこわした");
        			guiManager.addConsole("タワーを　とりこわした");
        			continue;
        		}
        		// canSetTower looks at newField, so earlier placements in this batch count, while
        		// the messages below inspect the original field.
        		if(newField.canSetTower(commandFieldPoint)) {
        			newField.setTowerTypeAt(commandFieldPoint, commandTowerType);
        			count++;
        		} else {
        			if(field.getFieldStateAt(commandFieldPoint) != FieldState.PLAIN) {
                		System.out.println("そこに　タワーは　たてられない！");
                		guiManager.addConsole("そこ　にタワーは　たてられない！");
                		continue;
        			}
                	if(field.getTowerTypeAt(commandFieldPoint) != null) {
                		System.out.println("しかし　そこに　タワーは　そんざいしている！");
                		guiManager.addConsole("しかし　そこに　タワーは　そんざいしている！");
                	}
        		}
        	}
    		// The path is checked once on the result of the whole batch; if it is blocked, nothing
    		// is committed, no money is spent and null is returned.
    		Route route = new Route(newField);
    		if(route.existPath()) {
    			field = newField;
    			gameInfo.deacreaseMoney(cost);
    			result = route;
    			if(count != 0) {
    				System.out.println("タワーを　" + count + "こ　せっちした");
    				guiManager.addConsole("タワーを　" + count + "こ　せっちした\n");
    			} else {
    				guiManager.addConsole("\n");
    			}
    		} else {
    			System.out.println("てきの　けいろが　みつからない！");
    			guiManager.addConsole("てきの　けいろが　みつからない！");
    		}
        } else {
        	System.out.println("しかし　 ゴールドが　たりない！");
        	guiManager.addConsole("しかし　 ゴールドが　たりない！");
        }
        return result;
    }

    /**
     * 敵がゴールまたはゲームオーバーになるまで敵を動かし続ける
     *
     * @param enemyWave 移動する敵
     */
    private void startWave(EnemyWave enemyWave) {
    	EnemyWave newEnemyWave;

    	int turnDamage;
    	while (!enemyWave.isAllDeadOrPassed()) {
    		/*生存チェック*/
    		int currentLife = gameInfo.getLife();
    		// The life lost this turn is subtracted before the death check, so life can go below
    		// zero.
    		turnDamage = enemyWave.move();
    		// move returns the life lost this turn by enemies reaching the goal.
    		gameInfo.setLife(currentLife - turnDamage);
    		if (isDead()) {
                break;
            }

    		// The GUI receives a clone taken after movement and before the towers attack.
    		newEnemyWave = enemyWave.clone();
    		guiManager.setEnemyPlaneGrp(newEnemyWave);

    		/*移動アニメーション*/
    		for(int i = 0; i < MOVING_TIME; i++) {
    			Wait.waitHighSwitch();
    			guiManager.enemeyMoving(newEnemyWave, MOVING_TIME);
    		}

    		/*タワーの攻撃*/
    		Wait.waitHighSwitch();
    		enemyWave.flashAttackedEnemyNumberList();
    		attackEnemyWave(enemyWave);
    		// A second clone is taken after the attacks, so the attack and HP planes show this
    		// turn's damage.
    		newEnemyWave = enemyWave.clone();
    		guiManager.setMultiAttackPlane(newEnemyWave);
    		guiManager.setSingleAttackPlane(newEnemyWave);
    		guiManager.setHpPlane(newEnemyWave);
    		Wait.waitHighSwitch();
    		guiManager.deleteAttackPlane();

    		/*ここからアニメーション*/
    		enemyWave.setDeadEnemeyIndex();
    		guiManager.enemeyDead(newEnemyWave);
    		guiManager.enemeyPassed(newEnemyWave);
    		guiManager.setGameInfoPlane(gameInfo);
    		Wait.waitHighSwitch();
    	}
    	// Runs after the turn loop ends, whether the wave finished or life ran out.
    	guiManager.deleteEnemyPlane();
    }

    private void attackEnemyWave(EnemyWave enemyWave) {
    	// Towers act column by column, with w outer and h inner, and each uses a fresh instance
    	// built from its type, so towers at lower w hit the wave first.
    	for(int w = 0; w < field.getWidth(); w++) {
    		for(int h = 0; h < field.getHeight(); h++) {
    			AbstractTower tower = convertTowerTypeToInstance(field.getTowerTypeAt(w, h));
    			if(tower != null)
    				tower.attackEnemyWave(w, h, enemyWave, field);
    		}
    	}
    }

    /**
     * Zero life counts as dead.
     */
    private boolean isDead() {
        int life = gameInfo.getLife();
        if (life > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each command's type becomes a fresh instance only to read its cost; null types add 0.
     */
    private int calcurateCost(List<Command> commands) {
        int cost = 0;
        for (Command command : commands) {
            AbstractTower tower = convertTowerTypeToInstance(command.getTowerType());
            if (tower != null)
                cost += tower.getCost();
        }
        return cost;
    }
    
    /**
     * Creates a new instance on every call and returns null for a null type or one not listed.
     */
    static AbstractTower convertTowerTypeToInstance(TowerType towerType) {
        if (towerType == null)
            return null;
        switch (towerType) {
            case WEAKTOWER:
                return new WeakTower();
            case STRONGTOWER:
                return new StrongTower();
            case WIDERANGETOWER:
                return new WideRangeTower();
            case BOMBTOWER:
                return new BombTower();
            case HIGHBOMBTOWER:
                return new HighBombTower();
            default:
                return null;
        }
    }

    private void decidePlayersCommands() {
        // Reset before waiting, so a list from an earlier wave is never reused.
        commands = null;
        new Thread() {
            private List<Command> playersCommands;

            public void run() {
                playersCommands = player.getCommands();
            }

            // The overridden start runs in the caller's thread and blocks in join for up to
            // TIME_LIMIT ms.
            public synchronized void start() {
                super.start();
                try {
                    join(TIME_LIMIT);
                } catch (InterruptedException e) {
                }
                // On timeout the player's thread is interrupted and its result discarded;
                // interrupt only sets a flag, so a player that ignores it keeps running.
                if (isAlive()) {
                    interrupt();
                    System.out.println("かんがえてるあいだに　てきのこうげきが　はじまってしまった！");
                    guiManager.addConsole("かんがえてるあいだに　てきのこうげきが　はじまってしまった！");
                    commands = null;
                } else {
                    // Read after join has seen the thread finish, so the write made in run is
                    // visible here.
                    commands = playersCommands;
                }
            }
        }.start();
    }

    private void outputConsole(EnemyWave enemyWave) {
        // The grid is indexed [w][h] with O for an empty cell and T for a tower; enemyWave then
        // writes into it, and the grid is printed one line per h.
        String[][] fieldSituation = new String[field.getWidth()][field.getHeight()];
        for (int w = 0; w < field.getWidth(); w++)
            for (int h = 0; h < field.getHeight(); h++)
                if (field.getTowerTypeAt(w, h) == null)
                    fieldSituation[w][h] = "O";
                else
                    fieldSituation[w][h] = "T";
        enemyWave.outputEnemy(fieldSituation);

        for (int h = 0; h < field.getHeight(); h++) {
            for (int w = 0; w < field.getWidth(); w++)
                System.out.print(" " +  fieldSituation[w][h]);
            System.out.println();
        }

        System.out.println("\n");
    }
    
    private void outputGui(EnemyWave enemyWave) {
    }
}
