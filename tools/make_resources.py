#!/usr/bin/env python3
"""Writes the placeholder resources the game loads into src/main/resources.

No art: flat-coloured PNGs (a 1-px lighter outline on small pieces), silent MIDI files, and the
plain data files in the layouts their readers parse (all big-endian, java.io.DataInputStream):
  background.dat  ResourceCache.loadBackgrounds / SpriteSheet / SpriteEntry
  <name>.sprite   FrameData (non-compact, one rect and one frame; sequences repeat frame 0)
  <name>.xmm      GridPart (columns x rows shorts, row by row; 14 = no room, 0-13 = room kind)
Run: python3 tools/make_resources.py
"""
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'resources')


def write(name, data):
    path = os.path.join(OUT, name)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def lighter(c):
    return tuple(min(255, v + 96) for v in c)


def png(w, h, fill, cell=None, outline=True):
    """RGBA image. fill None leaves the inside transparent (frames drawn over other things).
    Each cell of size cell (default the whole image) gets a 1-px lighter outline."""
    cw, ch = cell or (w, h)
    base = fill or (128, 128, 128)
    edge = bytes(lighter(base)) + b'\xff'
    inside = bytes(fill) + b'\xff' if fill else b'\0\0\0\0'
    raw = bytearray()
    for y in range(h):
        raw += b'\0'
        for x in range(w):
            on_edge = outline and (x % cw in (0, cw - 1) or y % ch in (0, ch - 1))
            raw += edge if on_edge else inside

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(bytes(raw), 9)) + chunk(b'IEND', b''))


def dark(name, w=240, h=320, colour=(24, 28, 36)):
    write(name, png(w, h, colour, outline=False))


# ---- images loaded by name (ResourceCache.loadImage / createImage) ----
DARK = ['logo/bg.png', 'coverBack.png', 'town_background.png', 'world_background.png']
SMALL = {  # name: (width, height), drawn whole or cut inside these sizes
    'logo/gameLogo.png': (160, 80), 'logo/soundAsk.png': (240, 40), 'logo/last.png': (240, 80),
    'anykey.png': (176, 20), 'coverTitle.png': (224, 24), 'menuBack.png': (120, 244),
    'menuArrow.png': (9, 13), 'coverArrow.png': (15, 13), 'guangzhu.png': (50, 120),
    'xuan0.png': (40, 60), 'xuan1.png': (40, 60), 'MAP-chengzhen11.png': (80, 40),
    'world_icon.png': (16, 16), 'ui_tanhao.png': (12, 12), 'battle_top_background.png': (150, 60),
    'battle_top_exp.png': (47, 3), 'ui_lv.png': (16, 8), 'battle_bottom_background.png': (88, 24),
    'battle_bottom_hp.png': (78, 5), 'ui_helth_bottle.png': (16, 20), 'ui_mini_boss.png': (16, 16),
    'dituzhizhen.png': (12, 12),
}
for i in range(5):
    SMALL['logo/logo%d.png' % i] = (48, 48)
for i in range(3):
    SMALL['logo/logo5%d.png' % i] = (48, 48)
    SMALL['story%d.png' % i] = (240, 140)
for n in ['photo0', 'photo1', 'photo_4'] + ['npc%d' % i for i in range(6)]:
    SMALL[n + '.png'] = (80, 90)
CELLS = {  # name: (width, height, cell width, cell height)
    'coverWord0.png': (21 * 23, 26, 23, 26), 'coverWord1.png': (21 * 18, 20, 18, 20),
    'hero_face.png': (2 * 37, 49, 37, 49), 'world_mini_stage.png': (160, 8 * 64, 160, 64),
    'ui_hero_point.png': (80, 9, 80, 3),
}
for i in range(12):
    # Three 40x40 frames (game.Drawable.faceSizes); faces 0 and 3 are also cut at x 86 by
    # QuestScreen (43x35 and 44x30), so those two are 130 wide.
    CELLS['monster_face_%d.png' % i] = (130 if i in (0, 3) else 120, 40, 40, 40)

# ---- game.Assets: /ui/<field>.png ----
UI = {  # field: (width, height, cell width, cell height, filled)
    'arrowImage': (10, 10, 10, 10, True), 'arrowSheet': (16, 16, 16, 16, True),
    'bannerImage': (109, 20, 109, 20, True), 'bottomImage': (50, 16, 50, 16, True),
    'classPortraits': (3 * 68, 66, 68, 66, True), 'coinIcon': (12, 12, 12, 12, True),
    'cornerSheet': (16, 16, 16, 16, False), 'cornerSprites': (16, 16, 8, 8, False),
    'cursorImage': (32, 32, 32, 32, False), 'digitImage': (12 * 10, 11, 10, 11, True),
    'effectImage': (24, 12, 24, 12, True), 'flickerSheet': (16, 16, 16, 16, True),
    'iconImage': (8, 8, 8, 8, True), 'iconSheet': (5 * 20, 20, 20, 20, True),
    'itemFrames': (6 * 20, 20, 20, 20, False), 'itemIcons': (68 * 16, 16, 16, 16, True),
    'markSheet': (32, 32, 32, 32, False), 'overlayImage': (60, 20, 60, 20, True),
    'sheet': (22, 11, 11, 11, True), 'skillIcons': (24 * 15, 30, 15, 15, True),
    'slotBack': (24, 24, 24, 24, True), 'slotFrame': (26, 22, 26, 22, False),
    'slotFront': (24, 24, 24, 24, False), 'softKeySheet': (40, 16, 40, 16, True),
    'stateIcons': (3 * 20, 20, 20, 20, True), 'tileImage': (10 * 13, 5 * 13, 13, 13, True),
    'titleSheet': (115, 20, 115, 20, True),
}

# ---- sprite sets (ResourceCache.loadSpriteSets): frame count of each sequence ----
D = 4  # frames of a sequence whose users test no frame number
HERO_M = [D, D, 6, D, D, 6, 6, 10, 7, D, 7, 13, D, 36, 7, 7]   # PaladinHero.onFrameChanged
HERO_F = [D, D, D, D, D, 14, 13, 10, 9, 9, 9, 9, D, 9, 9]      # WizardHero.onFrameChanged


def monster(attack, seq15=None):
    # Monster.paintAt draws row variant*5+sequence, so rows 5-14 repeat rows 0-4.
    return [D, D, attack, D, D] * 3 + ([seq15] if seq15 else [])


SPRITES = {  # name: (sequence frame counts, width, height, anchor, colour)
    'nanzhujuedongzuo': (HERO_M, 32, 60, 'feet', (48, 80, 192)),
    'nvzhujuedongzuo': (HERO_F, 32, 60, 'feet', (48, 144, 192)),
    'nanzhujuedaoguang': (HERO_M, 8, 8, 'glow', (224, 224, 96)),
    'npc1_1': (monster(4, 9), 34, 42, 'feet', (160, 48, 48)),    # ArcherUnit
    'npc2_1': (monster(6, 9), 40, 64, 'feet', (160, 48, 48)),    # ArrowTower
    'npc3_1': (monster(6, 9), 40, 64, 'feet', (160, 48, 48)),    # BowUnit
    'npc6_1': (monster(4), 40, 64, 'feet', (160, 48, 48)),       # CavalryUnit
    'npc4_1': (monster(8), 40, 64, 'feet', (160, 48, 48)),       # MageUnit
    'npc5_1': (monster(6, 9), 40, 64, 'feet', (160, 48, 48)),    # SpearUnit
    'shuboss': ([D, D, D, D, D, 9, 7], 40, 64, 'feet', (128, 48, 144)),           # FlameTower
    'shuiboss': ([D, D, 7, D, D, 7], 40, 64, 'feet', (128, 48, 144)),             # IceTower
    'huofenghuang1': ([D, D, 16, D, D, 5, D], 40, 64, 'feet', (128, 48, 144)),    # BossUnit
    'jinlingwang': ([D, D, 10, D, D, 20, 23, D], 40, 64, 'feet', (128, 48, 144)),  # CatapultUnit
    'dianboss1': ([D, D, 8, D, D, 6, 12, D, D], 40, 64, 'feet', (128, 48, 144)),  # GiantUnit
    'deathboss': ([D, D, D, D, D, 6, 7], 40, 64, 'feet', (128, 48, 144)),         # ScoutUnit
    'nanzhujuejineng1': ([15], 32, 32, 'centre', None),
    'nanzhujuejineng21': ([7], 32, 32, 'centre', None),
    'nanzhujuejineng3': ([16, D, 9], 32, 32, 'centre', None),
    'nanzhujuejineng4': ([34], 32, 32, 'centre', None),
    'nvrenguangqiu': ([D, D], 32, 32, 'centre', None),
    'nvrenluolei': ([10], 32, 32, 'centre', None),
    'nvbingqiang': ([11, 18], 32, 32, 'centre', None),
    'nvfenghuangbaozhai': ([6], 32, 32, 'centre', None),
    'nvduqi': ([6], 32, 32, 'centre', None),
    'nvshilie': ([20], 32, 32, 'centre', None),
    'nvrenheidong': ([D, D], 32, 32, 'centre', None),
    'nvshilie2': ([D] * 9, 32, 32, 'centre', None),
    'jinlingwangjineng': ([D] * 3, 32, 32, 'centre', None),
    'kuloujineng1': ([D] * 2, 32, 32, 'centre', None),
    'kuloujineng2': ([D] * 2, 32, 32, 'centre', None),
    'kuloujineng3': ([8], 32, 32, 'centre', None),
    'jiantou': ([D] * 10, 16, 16, 'centre', (64, 192, 192)),
    'jb': ([D] * 6, 12, 12, 'centre', (224, 192, 48)),
    'chuangsongmen': ([D] * 3, 48, 64, 'feet', (64, 192, 192)),
    'chuansongmen2': ([D] * 2, 16, 32, 'feet', (64, 192, 192)),
    'guanhuan1': ([D], 48, 16, 'centre', None),
    'guanhuan2': ([D] * 2, 48, 16, 'centre', None),
    'mojing': ([D, D], 48, 48, 'centre', None),
    'dituzhizhen': ([D], 16, 16, 'top', (224, 224, 96)),
    'lianzhan': ([D], 40, 16, 'centre', (224, 192, 48)),
    'xuanyun': ([D], 16, 16, 'centre', None),
    'bingdong': ([D], 16, 16, 'centre', None),
    'zhongdu': ([D], 16, 16, 'centre', None),
    'xuanrenjiemian': ([D], 120, 40, 'centre', (64, 64, 96)),
    'xuanrenjiemian2': ([D], 40, 60, 'feet', (64, 64, 96)),
}
for n in ['nanzhujuedaowuqi1', 'nanwuqi2', 'nanwuqi3', 'nanwuqi4', 'nanwuqi5']:
    SPRITES[n] = (HERO_M, 8, 28, 'weapon', (144, 144, 144))
for n in ['nvwuqi1', 'nvwuqi2', 'nvwuqi3', 'nvwuqi4', 'nvwuqi5']:
    SPRITES[n] = (HERO_F, 8, 28, 'weapon', (144, 144, 144))
for n in ['nanzhujuejineng2', 'nvzhujuetexiao1', 'nvzhujuetexiao2', 'nvzhujuetexiao3', 'nvzhujuetexiao5',
          'nvzhujuetexiao6', 'nvzhujuetexiao7', 'nvzhujuetexiao9', 'nvzhujuetexiao10', 'nvxuanfeng',
          'nvrenshandianjian', 'nvhuoqiu', 'battle_effect_blade_hit', 'baozha_huo', 'bingxidaji', 'npcshitou',
          'yan', 'shengji', 'yanwu', 'npcxuli', 'npcyueya', 'bossbaozhai', 'shuaguai', 'shuibossjineng',
          'huofenghuangjineng2', 'npc4_2']:
    SPRITES[n] = ([D], 32, 32, 'centre', None)
ANCHOR = {'feet': lambda w, h: (-w // 2, -h), 'centre': lambda w, h: (-w // 2, -h // 2),
          'top': lambda w, h: (-w // 2, 0), 'weapon': lambda w, h: (10, -44), 'glow': lambda w, h: (10, -52)}


def sprite(counts, w, h, anchor):
    dx, dy = ANCHOR[anchor](w, h)
    data = struct.pack('>ibbi4h', 0, 0, 0, 1, 0, 0, w, h)            # header, flags 0, one rect
    data += struct.pack('>i3i4h4h', 1, 1, 0, 0, 0, 0, 0, 0, 0, dx, dy, 0)  # one frame, one cell
    data += struct.pack('>i', len(counts))
    for n in counts:                                                 # mode 0: frame indices
        data += struct.pack('>ibi', n, 0, 0) + struct.pack('>%dh' % n, *([0] * n))
    return data


# ---- background.dat: MapDoor.mapNames, one layer each (SpriteEntry: UTF path, short parallax %) ----
FAMILIES = [('JX', ['JX.xmb'])] + [(f, ['%s%s.xmb' % (f, s) for s in (['1', '2', '3', '4'] if f == 'SD'
            else ['01', '02', '03', '04'])]) for f in ['CY', 'DX', 'SM', 'XD', 'RD', 'SL', 'SD', 'PY']]


def utf(s):
    b = s.encode('utf-8')
    return struct.pack('>H', len(b)) + b


def background():
    sheets = [(n, f) for f, names in FAMILIES for n in names]
    data = struct.pack('>h', len(sheets))
    for name, family in sheets:
        # Width: the walkable battle width. 720 = 2 * 240 + 240 keeps Monster's off-screen spawn
        # range (240 + 120 .. width - 240 - 120) non-empty and holds every gate of
        # PositionTable (x up to 580, gate sprite at x + 40). The tutorial needs no gates: 480.
        width = 480 if family == 'JX' else 720
        data += utf(name) + struct.pack('>hhb', width, 320, 1) + utf('/bg_%s.png' % family.lower()) + struct.pack('>h', 100)
    return data


# ---- .xmm room grids: name "RxC-n" is R rows by C columns ----
GRIDS = ['3X2-1', '3X3-2', '3X4-1', '3X4-2', '3X4-3', '4X4-1', '3X5-1', '4X4-2', '4X5-1', '3X4-4', '4X4-3',
         '4X4-4', '4X4-5', '4X4-6', '4X4-7', '4X5-2', '4X5-3', '4X4-8', '5X4-1', '4X5-4', '4X5-5', '5X5-1',
         '5X5-2', '4X5-6']
# Doors (MapDoor.dirTable, numbered as PuzzleMap.moveCursor: 0 up, 1 down, 2 left, 3 right):
# kind 1 {right}, 8 {left,right}, 5 {down,left}, 13 {left,up,down}, 7 {up,left}; each of these
# kinds has a spawn case in StageScene.createBattleHero.


def grid(rows, cols):
    """Every cell a room: each row is a corridor to the last column, which joins the rows."""
    cells = []
    for r in range(rows):
        for c in range(cols):
            if c < cols - 1:
                cells.append(1 if c == 0 else 8)
            else:
                cells.append(5 if r == 0 else 7 if r == rows - 1 else 13)
    return struct.pack('>%dh' % len(cells), *cells)


# ---- silent MIDI: format 0, one track, a tempo event, end of track after four beats ----
MIDI = (b'MThd' + struct.pack('>IHHH', 6, 0, 1, 96) + b'MTrk' + struct.pack('>I', 12)
        + b'\x00\xff\x51\x03\x07\xa1\x20' + b'\x83\x00\xff\x2f\x00')
MUSIC = ['999', 'music_world', 'music_cover', 'music_py', 'music_sl', 'music_dx', 'music_sm', 'music_xd', 'music_sd']


def main():
    for name in DARK:
        dark(name)
    for i, (family, _) in enumerate(FAMILIES):
        dark('bg_%s.png' % family.lower(), colour=(16 + 4 * i, 24, 40 - 2 * i))
    for name, (w, h) in SMALL.items():
        write(name, png(w, h, (72, 88, 112)))
    for name, (w, h, cw, ch) in CELLS.items():
        write(name, png(w, h, (72, 88, 112), (cw, ch)))
    for field, (w, h, cw, ch, filled) in UI.items():
        write('ui/%s.png' % field, png(w, h, (72, 88, 112) if filled else None, (cw, ch)))
    for name, (counts, w, h, anchor, colour) in SPRITES.items():
        write(name + '.sprite', sprite(counts, w, h, anchor))
        write(name + '.png', png(w, h, colour or (208, 128, 32)))
    write('background.dat', background())
    for name in GRIDS:
        rows, cols = int(name[0]), int(name[2])
        write(name + '.xmm', grid(rows, cols))
    for name in MUSIC:
        write(name + '.mid', MIDI)


if __name__ == '__main__':
    main()
