# R.java (fixed ids) -> aapt2 --stable-ids file. POSIX awk (mawk is fine).
# usage: awk -v pkg=com.evvilix.plugin.trade -f stable-ids.awk dotted-names.txt R.java > stable-ids.txt
#   dotted-names.txt: "type name" lines for resources whose real name contains '.'
#   (R.java shows them with '_', e.g. style AppTheme.Transparent -> AppTheme_Transparent).
FILENAME == ARGV[1] { k = $2; gsub(/\./, "_", k); real[$1 "/" k] = $2; next }
/ class [a-z]+ \{/ { type = $0; sub(/.* class /, "", type); sub(/ .*/, "", type); next }
type != "styleable" && /static final int [A-Za-z0-9_]+ = -?[0-9]+;/ {
    line = $0; sub(/.*static final int /, "", line); sub(/;.*/, "", line)
    split(line, p, / = /); name = p[1]; id = p[2] + 0
    if ((type "/" name) in real) name = real[type "/" name]
    if (id < 0) id += 4294967296
    printf "%s:%s/%s = 0x%08x\n", pkg, type, name, id
}
