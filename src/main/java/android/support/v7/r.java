package android.support.v7;

public abstract class r {
}
