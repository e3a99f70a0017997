/*
 * Shared single EmptyCommand instance, a BaseCommand subclass with no behaviour of its own.
 */
package commands;

public final class EmptyCommand extends BaseCommand {

    public static final EmptyCommand instance = new EmptyCommand();
}
