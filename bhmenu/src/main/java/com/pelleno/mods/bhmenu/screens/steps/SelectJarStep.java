/*
 * Lets the user pick a pack from the available jars, narrowed by an optional platform group and a
 * name search. init builds the group list, the jar list, the search box and the Select button,
 * then calls filterJars, which rebuilds the jar list from ApiData.AVAILABLE_JARS. filterJars runs
 * again when the search text changes, a group is toggled or back clears a filter. The chosen
 * entries live in this step's fields and are mirrored into orderData.jar. tick pushes them into
 * the lists and ties Select to a jar being chosen.
 */
package com.pelleno.mods.bhmenu.screens.steps;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.screens.BHOrderScreen;
import com.pelleno.mods.bhmenu.screens.JarGroupListWidget;
import com.pelleno.mods.bhmenu.screens.JarListWidget;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;

public class SelectJarStep extends ProcessStep {
    private JarGroupListWidget.JarGroupEntry selectedGroup = null;
    private JarListWidget.JarEntry selectedJar = null;

    private final Component nameFilter = new TranslatableComponent("step.select_jar.name_filter");
    private final Component platformFilter = new TranslatableComponent("step.select_jar.platform_filter");
    private final Component selectPack = new TranslatableComponent("step.select_jar.select_pack");

    private JarGroupListWidget jarGroupList;
    private JarListWidget jarList;
    private EditBox searchBar;
    private Button selectButton;

    public SelectJarStep(OrderData orderData) {
        super(orderData);
        // Starting with no jar keeps Select off until a pack is picked here, even if one was
        // chosen on an earlier step.
        orderData.jar = null;
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<GuiEventListener> children) {
        int y0 = 80;
        int y1 = screen.f_96544_ - 80;
        // Groups flagged ignore are left out; the rest are listed in their natural sort order.
        List<JarGroupData> jarGroups = ApiData.AVAILABLE_GROUPS.values().stream().sorted().filter(group -> !group.ignore).collect(Collectors.toList());
        this.jarGroupList = new JarGroupListWidget(this, screen.getMinecraft(), screen.f_96543_ / 3, screen.f_96544_, y0 + 44, y1, jarGroups);
        jarGroupList.m_93507_(6);
        // The jar list fills the width to the right of the group list, less 16 pixels, and starts
        // 10 pixels right of it.
        this.jarList = new JarListWidget(this, screen.getMinecraft(), screen.f_96543_ - jarGroupList.getWidth() - jarGroupList.getLeft() - 16, screen.f_96544_, y0, y1);
        jarList.m_93507_(jarGroupList.getLeft() + jarGroupList.getWidth() + 10);
        // Passing the previous box carries its text over when the screen is re-initialised
        this.searchBar = new EditBox(screen.getMinecraft().f_91062_, jarGroupList.getLeft(), jarGroupList.getTop() - 43, jarGroupList.getWidth(), 15, searchBar, new TextComponent(""));
        // Every edit of the search text runs the filter again.
        this.searchBar.m_94151_(text -> filterJars());
        this.selectButton = new Button(jarList.getLeft() + (jarList.getWidth() - 150) / 2, jarList.getBottom() + 7, 150, 20, new TranslatableComponent("step.select_jar.select"), button -> {
            screen.setStep(new SelectPlanTypeStep(orderData));
        });
        children.accept(jarGroupList);
        children.accept(jarList);
        children.accept(searchBar);
        children.accept(selectButton);
        // filterJars reads both jarList and searchBar, so it can only run once both exist. Here it
        // fills the list before the first draw.
        filterJars();

        super.init(screen, children);
    }

    @Override
    public void tick(BHOrderScreen screen) {
        this.searchBar.m_94120_();
        // Applying the stored entries on every tick keeps each list's m_6987_ state in line with
        // this step's fields.
        jarGroupList.m_6987_(this.selectedGroup);
        jarList.m_6987_(selectedJar);
        // Select's f_93623_ flag follows orderData.jar, which setSelectedJar keeps in step with
        // the chosen entry.
        selectButton.f_93623_ = orderData.jar != null;
    }

    public void setSelectedGroup(@Nullable JarGroupListWidget.JarGroupEntry group) {
        // Choosing the group that is already selected clears it, so a second click removes the
        // platform filter.
        selectedGroup = group == selectedGroup ? null : group;

        filterJars();
    }

    public void setSelectedJar(@Nullable JarListWidget.JarEntry jar) {
        selectedJar = jar == selectedJar ? null : jar;
        // orderData.jar follows the entry: it becomes null when a second click on the same entry
        // clears the selection.
        orderData.jar = selectedJar == null ? null : jar.data;
    }

    public void filterJars() {
        jarList.m_93410_(0);
        Stream<JarGroupData.JarData> jarStream = ApiData.AVAILABLE_JARS.values().stream().sorted();
        if (selectedGroup != null) {
            // The group filter keeps jars whose premiumJarId is a key in the group's premiumJars
            // map.
            jarStream = jarStream.filter(jar -> selectedGroup.data.premiumJars.containsKey(jar.premiumJarId));
        }
        if (!searchBar.m_94155_().isEmpty()) {
            // The match is a case-insensitive substring under Locale.ROOT. For example, the search
            // "PACK" keeps a jar named "My Pack" because "my pack" contains "pack".
            jarStream = jarStream.filter(jar -> jar.name.toLowerCase(Locale.ROOT).contains(searchBar.m_94155_().toLowerCase(Locale.ROOT)));
        }
        List<JarGroupData.JarData> jars = jarStream.collect(Collectors.toList());
        jarList.buildJarList(jars);
        // The list's m_93511_ result goes through the toggle in setSelectedJar. If it is the entry
        // already held, both the selection and orderData.jar are cleared.
        setSelectedJar(jarList.m_93511_());
    }

    @Override
    public void renderLast(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The base title is drawn first, then the three labels, each 15 pixels above the widget it
        // names.
        super.renderLast(screen, font, ms, mouseX, mouseY, partialTicks);
        font.m_92889_(ms, nameFilter, searchBar.f_93620_ + (searchBar.m_5711_() - font.m_92852_(nameFilter)) / 2f, searchBar.f_93621_ - 15, 0xFFFFFF);
        font.m_92889_(ms, platformFilter, jarGroupList.getLeft() + (jarGroupList.getWidth() - font.m_92852_(platformFilter)) / 2f, jarGroupList.getTop() - 15, 0xFFFFFF);
        font.m_92889_(ms, selectPack, jarList.getLeft() + (jarList.getWidth() - font.m_92852_(selectPack)) / 2f, jarList.getTop() - 15, 0xFFFFFF);
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        // Back unwinds in stages: the first press clears the search text, the next clears the
        // group and refilters, and only then does the flow return to the player-count step.
        if (!searchBar.m_94155_().isEmpty()) {
            searchBar.m_94144_("");
        } else if (selectedGroup != null) {
            selectedGroup = null;
            filterJars();
        } else {
            screen.setStep(new PlayerCountStep(this.orderData));
        }
    }
}
