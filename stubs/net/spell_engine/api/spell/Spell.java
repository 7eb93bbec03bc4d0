// Stand-in: the spell library's spell.
package net.spell_engine.api.spell;

public record Spell(float seconds) {
}
