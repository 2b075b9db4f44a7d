// Stand-in: Ars Nouveau's CreativeTabRegistry.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import com.hollingsworth.arsnouveau.api.spell.AbstractCastMethod;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import java.util.Comparator;
import java.util.HashMap;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabRegistry {
    public static final RegistryObject<Object> BLOCKS = new RegistryObject<>(new HashMap<>(), "ars_nouveau:blocks");
    public static final Comparator<AbstractSpellPart> COMPARE_TYPE_THEN_NAME = Comparator
            .<AbstractSpellPart>comparingInt(part -> part instanceof AbstractCastMethod ? 0 : part instanceof AbstractAugment ? 1 : 2)
            .thenComparing(part -> part.name);
}
