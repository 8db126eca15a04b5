// Stand-in for Play Tasks' Task (obfuscated o5.j_2).
package o5;

public abstract class j_2 {
}
