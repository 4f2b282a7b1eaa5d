/*
 * Abstract action holding a type and level fixed at construction, which subclasses apply to a
 * Target.
 */
package app.actions;

import app.target.Target;

public abstract class Command {
 public final int level;
 public final int type;

 public Command(int type, int level) {
    this.type = type;
    this.level = level;
 }

 public abstract void apply(Target target);
}
