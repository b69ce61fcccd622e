/*
 * Base class every player extends: it keeps a name and the GameInfo handed in through the
 * protected setter, while subclasses return tower placements from getCommands.
 */
package system;

import java.util.List;

/**
 * Playerクラスの抽象クラス．
 * 必ずこのクラスを継承し，実装すること．
 */
public abstract class AbstractPlayer {
private String playerName;
private GameInfo gameInfo;
public AbstractPlayer(String playerName) {
   this.playerName = playerName;
}
public String getPlayerName() {
    return playerName;
}
public abstract List<Command> getCommands();
protected void setGameInfo(GameInfo gameInfo) {
   this.gameInfo = gameInfo;
}
protected GameInfo getGameInfo() {
   return gameInfo;
}
public void result() {} //この行を変更しないでください
}
