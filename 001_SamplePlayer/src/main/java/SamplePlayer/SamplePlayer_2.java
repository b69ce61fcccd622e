package SamplePlayer;

import java.util.List;
import java.util.Random;

import unnamed.Command;
import unnamed.Field;
import unnamed.FieldPoint;
import unnamed.GameInfo;
import unnamed.TowerType;

/**
 * Every constructor and method in this class throws Error unconditionally, and no field is ever
 * assigned. Code calling into it must expect an Error, not a return value or a checked exception.
 */
public class SamplePlayer_2
{
	private Random rnd;
	private GameInfo gameInfo;
	private Field field;
	private boolean first;
	private int[] cost;
	private List<FieldPoint> cantSetTower;

	/**
	 * Always throws java.lang.Error, so no instance of this class can be created. Error is not a
	 * subclass of Exception, so a catch (Exception e) around the constructor call will not
	 * intercept it.
	 */
	public SamplePlayer_2(String name){
		throw new Error("Unresolved compilation problems: \n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tインポートされた system は見つかりません\n"
				+ "\tAbstractPlayer を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\t型 SamplePlayer のメソッド getCommands() はスーパータイプ・メソッドをオーバーライドまたは実装する必要があります\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tメソッド getGameInfo() は型 SamplePlayer で未定義です\n"
				+ "\tField を型に解決できません\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\t型 SamplePlayer のメソッド decideAction() は存在しない型 Command を参照しています\n"
				+ "\tField を型に解決できません\n"
				+ "\tFieldState を型に解決できません\n"
				+ "\tFieldState を変数に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tTowerType を型に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tWEAKTOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tWeakTower を型に解決できません\n"
				+ "\tSTRONGTOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tStrongTower を型に解決できません\n"
				+ "\tWIDERANGETOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tWideRangeTower を型に解決できません\n"
				+ "\tBOMBTOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tBombTower を型に解決できません\n"
				+ "\tHIGHBOMBTOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tHighBombTower を型に解決できません\n"
				+ "\tTowerType を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tTowerType を型に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tTowerType を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tTowerType を型に解決できません\n"
				+ "\t型 SamplePlayer のメソッド result() はスーパータイプ・メソッドをオーバーライドまたは実装する必要があります\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tメソッド getGameInfo() は型 SamplePlayer で未定義です\n");
	}

	/**
	 * Always throws Error and never returns a list, not even an empty one. Instance methods like
	 * this one can only be reached through an instance, and the constructor never yields one.
	 */
	public List<Command> getCommands(){
		throw new Error("Unresolved compilation problems: \n"
				+ "\tCommand を型に解決できません\n"
				+ "\t型 SamplePlayer のメソッド getCommands() はスーパータイプ・メソッドをオーバーライドまたは実装する必要があります\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tメソッド getGameInfo() は型 SamplePlayer で未定義です\n"
				+ "\tField を型に解決できません\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\t型 SamplePlayer のメソッド decideAction() は存在しない型 Command を参照しています\n");
	}

	void initCantSetTower(Field f){
		throw new Error("Unresolved compilation problems: \n"
				+ "\tField を型に解決できません\n"
				+ "\tFieldState を型に解決できません\n"
				+ "\tFieldState を変数に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n");
	}
	private void initCost(){
		throw new Error("Unresolved compilation problems: \n"
				+ "\tTowerType を解決できません\n"
				+ "\tTowerType を型に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tWEAKTOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tWeakTower を型に解決できません\n"
				+ "\tSTRONGTOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tStrongTower を型に解決できません\n"
				+ "\tWIDERANGETOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tWideRangeTower を型に解決できません\n"
				+ "\tBOMBTOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tBombTower を型に解決できません\n"
				+ "\tHIGHBOMBTOWER を変数に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tHighBombTower を型に解決できません\n");
	}
	/**
	 * Always throws Error for any argument, including null, so no tower cost is ever produced.
	 */
	int getCost(TowerType t){
		throw new Error("Unresolved compilation problem: \n"
				+ "\tTowerType を型に解決できません\n");
	}
	private List<Command> decideAction(){
		throw new Error("Unresolved compilation problems: \n"
				+ "\tCommand を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tTowerType を型に解決できません\n"
				+ "\tTowerType を解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tField を型に解決できません\n"
				+ "\tCommand を型に解決できません\n"
				+ "\tTowerType を型に解決できません\n"
				+ "\tCommand を型に解決できません\n");
	}

	/**
	 * Always throws Error for any point, including null; it never returns true or false.
	 */
	boolean canSetTower(FieldPoint fp){
		throw new Error("Unresolved compilation problems: \n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tFieldPoint を型に解決できません\n");
	}
	void printCommand(FieldPoint fp, TowerType t){
		throw new Error("Unresolved compilation problems: \n"
				+ "\tFieldPoint を型に解決できません\n"
				+ "\tTowerType を型に解決できません\n");
	}

	/**
	 * Always throws Error, so no game result is processed here.
	 */
	public void result(){
		throw new Error("Unresolved compilation problems: \n"
				+ "\t型 SamplePlayer のメソッド result() はスーパータイプ・メソッドをオーバーライドまたは実装する必要があります\n"
				+ "\tGameInfo を型に解決できません\n"
				+ "\tメソッド getGameInfo() は型 SamplePlayer で未定義です\n");
	}
}
