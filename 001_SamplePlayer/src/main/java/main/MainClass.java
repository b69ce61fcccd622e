/*
 * Builds a sample player, hands it to TowerDefense and starts the game.
 */
package main;

import SamplePlayer.SamplePlayer_2;
import system.AbstractPlayer;
import system.TowerDefense;

//----------------------------------------------------------------------------
// MainClass クラス
//   サンプルプレイヤーでタワーディフェンスを始める。
//----------------------------------------------------------------------------
public class MainClass {
    /**
     * 作業ディレクトリの src/config.properties を読んでゲームを始める。
     */
    public static void main(String[] args) {
        AbstractPlayer player = new SamplePlayer_2("SamplePlayer_2");
        // The player is created first because the TowerDefense constructor takes it as its only
        // argument.
        TowerDefense towerDefense = new TowerDefense(player);
        // The game starts only after construction has bound the player.
        towerDefense.startGame();
    }
}
