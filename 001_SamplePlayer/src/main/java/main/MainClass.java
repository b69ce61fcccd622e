package main;

//----------------------------------------------------------------------------
// MainClass クラス
//   未解決のコンパイルエラーを含むため、生成も実行も Error を投げる。
//----------------------------------------------------------------------------
public class MainClass {
    /**
     * Every call throws, so no MainClass instance can ever exist. Callers catching only Exception
     * will not intercept it, since Error is not an Exception subclass.
     */
    public MainClass() {
        throw new Error("Unresolved compilation problems: \n\t\u30a4\u30f3\u30dd\u30fc\u30c8\u3055\u308c\u305f sample \u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\n\t\u30a4\u30f3\u30dd\u30fc\u30c8\u3055\u308c\u305f system \u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\n\t\u30a4\u30f3\u30dd\u30fc\u30c8\u3055\u308c\u305f system \u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\n\tAbstractPlayer \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tAbstractPlayer \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tAbstractPlayer \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tAbstractPlayer \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tSamplePlayerLv2 \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tTowerDefense \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tTowerDefense \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n");
    }

    /**
     * Launching this class ends at once with an uncaught Error, so the JVM prints the message and
     * exits with a nonzero status. No argument is ever read.
     */
    public static void main(String[] args) {
        throw new Error("Unresolved compilation problems: \n\tAbstractPlayer \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tAbstractPlayer \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tAbstractPlayer \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tAbstractPlayer \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tSamplePlayerLv2 \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tTowerDefense \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n\tTowerDefense \u3092\u578b\u306b\u89e3\u6c7a\u3067\u304d\u307e\u305b\u3093\n");
    }
}
