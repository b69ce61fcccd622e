/*
 * Places towers at random for as long as money lasts. On the first getCommands call it scans the
 * field once and records every non-PLAIN cell as blocked. Each turn it draws a random tower type
 * and a random cell, retries on picks it cannot afford or that land on a blocked cell, and for
 * each accepted pick emits a command, blocks that cell and deducts the price. The blocked list and
 * the cached price table persist across turns.
 */
package SamplePlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import system.AbstractPlayer;
import system.BombTower;
import system.Command;
import system.Field;
import system.FieldPoint;
import system.FieldState;
import system.GameInfo;
import system.HighBombTower;
import system.StrongTower;
import system.TowerType;
import system.WeakTower;
import system.WideRangeTower;

/**
 * サンプルプレイヤー．資金の続くかぎり，買える種類の棟を建てられるマスにランダムに建てる．
 */
public class SamplePlayer_2 extends AbstractPlayer
{
	private Random rnd;
	private GameInfo gameInfo;
	private Field field;
	/**
	 * Stays true only until the first getCommands call, so the field scan runs once.
	 */
	private boolean first;
	private int[] cost;
	/**
	 * Cells are added but never removed, so a cell built on in one turn stays blocked in every
	 * later turn.
	 */
	private List<FieldPoint> cantSetTower;

	public SamplePlayer_2(String name){
		super(name);
		rnd = new Random();
		first = true;
		initCost();
		cantSetTower = new ArrayList<FieldPoint>();
	}

	public List<Command> getCommands(){
		gameInfo = getGameInfo();
		field = gameInfo.getField();
		if(first){
			initCantSetTower(field);
			first = false;
		}
		return decideAction();
	}

	void initCantSetTower(Field f){
		for(int x = 0; x < f.getWidth(); x++){
			for(int y = 0; y < f.getHeight(); y++){
				if(f.getFieldStateAt(x, y) != FieldState.PLAIN){
					cantSetTower.add(new FieldPoint(x, y));
				}
			}
		}
	}
	private void initCost(){
		// Prices are looked up by the tower type's ordinal, so getCost works for any type that has
		// an entry here.
		cost = new int[TowerType.values().length];
		cost[TowerType.WEAKTOWER.ordinal()] = new WeakTower().getCost();
		cost[TowerType.STRONGTOWER.ordinal()] = new StrongTower().getCost();
		cost[TowerType.WIDERANGETOWER.ordinal()] = new WideRangeTower().getCost();
		cost[TowerType.BOMBTOWER.ordinal()] = new BombTower().getCost();
		cost[TowerType.HIGHBOMBTOWER.ordinal()] = new HighBombTower().getCost();
	}
	int getCost(TowerType t){
		return cost[t.ordinal()];
	}
	private List<Command> decideAction(){
		List<Command> commands = new ArrayList<Command>();
		int money = gameInfo.getMoney();
		TowerType[] types = TowerType.values();
		// Stops when even the cheapest tower is too dear, or when no cell is left.
		while(money >= getCost(TowerType.WEAKTOWER) && cantSetTower.size() < field.getWidth() * field.getHeight()){
			TowerType t = types[rnd.nextInt(types.length)];
			FieldPoint fp = new FieldPoint(rnd.nextInt(field.getWidth()), rnd.nextInt(field.getHeight()));
			// A rejected pick costs nothing and the loop simply draws again.
			if(getCost(t) > money || !canSetTower(fp)){
				continue;
			}
			commands.add(new Command(fp, t));
			// Blocking the cell at once keeps later picks in this same turn off it and brings the
			// loop's cell-count exit closer.
			cantSetTower.add(fp);
			money -= getCost(t);
			printCommand(fp, t);
		}
		return commands;
	}

	boolean canSetTower(FieldPoint fp){
		// Compares by isEqualFieldPoint, because each pick is a new FieldPoint object.
		for(FieldPoint p : cantSetTower){
			if(p.isEqualFieldPoint(fp)){
				return false;
			}
		}
		return true;
	}
	void printCommand(FieldPoint fp, TowerType t){
		System.out.println("(" + fp.getX() + ", " + fp.getY() + ") " + t);
	}

	public void result(){
		GameInfo info = getGameInfo();
		System.out.println("WAVE LEVEL : " + info.getWaveLevel() + ", LIFE : " + info.getLife()
				+ ", MONEY : " + info.getMoney() + ", SCORE : " + info.getScore());
	}
}
